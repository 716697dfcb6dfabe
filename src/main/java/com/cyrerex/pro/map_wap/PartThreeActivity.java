package com.cyrerex.pro.map_wap;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.cyrerex.pro.adapter.NavigationDrawerAdapter;
import com.cyrerex.pro.adapter.SearchAdapter;
import com.cyrerex.pro.db_handler.FactBuzzTableHandler;
import com.cyrerex.pro.db_handler.SearchCursorLoader;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.model.BaseItem;
import com.cyrerex.pro.model.GSFactSponserItem;
import com.cyrerex.pro.pref_utiles.SharePreferanceHandler;
import com.google.android.material.tabs.TabLayout;
import com.mindorks.butterknifelite.ButterKnifeLite;
import com.mindorks.butterknifelite.annotations.BindView;

import java.util.ArrayList;
import java.util.List;

public class PartThreeActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<BaseItem>> {

    private static final int FACT_PAGE = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.drawer_list)
    RecyclerView drawer_list;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.search_list)
    RecyclerView search_list;

    List<BaseItem> categoryList = new ArrayList<>();
    List<BaseItem> searchList = new ArrayList<>();
    private NavigationDrawerAdapter drawerAdapter;
    private SearchAdapter searchAdapter;
    private ThirdFragment thirdFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_three);
        ButterKnifeLite.bind(this);
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar,
                R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                loadCategory();
            }
        };
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();

        drawerAdapter = new NavigationDrawerAdapter(this, categoryList);
        drawer_list.setLayoutManager(new LinearLayoutManager(this));
        drawer_list.setAdapter(drawerAdapter);
        drawer_list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCategoryClick(drawer_list.getChildAdapterPosition(view));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });

        searchAdapter = new SearchAdapter(this, searchList);
        search_list.setLayoutManager(new LinearLayoutManager(this));
        search_list.setAdapter(searchAdapter);

        thirdFragment = new ThirdFragment(ThirdFragment.ALL_FACT);
        thirdFragment.setArguments(new Bundle());
        final Fragment[] pages = {SecondFragment.newInstance("Booking"), thirdFragment, FourthFragment.newInstance("Travel")};
        final String[] titles = {"Booking", "Facts", "Travel"};
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            // after a re-creation the pager shows the restored fragments, not the new ones
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Object page = super.instantiateItem(container, position);
                if (page instanceof ThirdFragment) {
                    thirdFragment = (ThirdFragment) page;
                }
                return page;
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        view_pager.setOffscreenPageLimit(2);
        tabs.setupWithViewPager(view_pager);
        view_pager.setCurrentItem(FACT_PAGE);
    }

    private void loadCategory() {
        categoryList.clear();
        categoryList.addAll(FactBuzzTableHandler.getInsatance().getCategory(this));
        drawerAdapter.notifyDataSetChanged();
    }

    private void onCategoryClick(int position) {
        if (position < 0) {
            return;
        }
        drawer_layout.closeDrawers();
        if (position == 0) {
            view_pager.setCurrentItem(FACT_PAGE);
        } else {
            Intent intent = new Intent(this, BookmarkFragment.class);
            intent.putExtra("FACT_LODER", BookmarkFragment.CATEGORY_FACT);
            intent.putExtra("fact_id", ((GSFactSponserItem) categoryList.get(position)).getFact_id());
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Bundle bundle = new Bundle();
                bundle.putString("search", query);
                LoaderManager.getInstance(PartThreeActivity.this)
                        .restartLoader(ThirdFragment.FACT_SEARCH, bundle, PartThreeActivity.this).forceLoad();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                showSearch(false);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_language:
                boolean english = SharePreferanceHandler.getIsNotify(this, SharePreferanceHandler.LANGUAGE);
                SharePreferanceHandler.setIsNotify(this, SharePreferanceHandler.LANGUAGE, !english);
                thirdFragment.notifyDataSetChanged();
                drawerAdapter.notifyDataSetChanged();
                searchAdapter.notifyDataSetChanged();
                return true;
            case R.id.action_bookmark:
                startList(BookmarkFragment.FACT_BOOKMARK);
                return true;
            case R.id.action_read_later:
                startList(BookmarkFragment.READ_LATER);
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void startList(int loader) {
        Intent intent = new Intent(this, BookmarkFragment.class);
        intent.putExtra("FACT_LODER", loader);
        startActivity(intent);
    }

    private void showSearch(boolean show) {
        search_list.setVisibility(show ? View.VISIBLE : View.GONE);
        tabs.setVisibility(show ? View.GONE : View.VISIBLE);
        view_pager.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public Loader<List<BaseItem>> onCreateLoader(int id, Bundle args) {
        return new SearchCursorLoader(this, args.getString("search"));
    }

    @Override
    public void onLoadFinished(Loader<List<BaseItem>> loader, List<BaseItem> data) {
        searchList.clear();
        searchList.addAll(data);
        searchAdapter.notifyDataSetChanged();
        showSearch(true);
    }

    @Override
    public void onLoaderReset(Loader<List<BaseItem>> loader) {

    }
}
