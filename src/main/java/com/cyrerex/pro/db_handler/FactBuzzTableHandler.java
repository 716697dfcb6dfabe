/*
 * Stores fact rows received as GSFact objects in FactBuzzTable and reads them back as lists of
 * BaseItem. Writes go through the ContentResolver at DataProvider.FactBuzzTable.CONTENT_URI, while
 * reads run raw SQL on the static FactBuzzContentProvider.db, so that database must be open before
 * any getter runs. Rows with parent_id '0' act as categories and the other rows as facts under
 * them. The fact queries attach each fact's parent details through correlated subqueries, and
 * three private loaders turn the cursor rows into model objects, choosing the item type per row.
 * The static setters flip the read, bookmark and watch_later flags one fact_id at a time.
 */
package com.cyrerex.pro.db_handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cyrerex.pro.database.DataProvider;
import com.cyrerex.pro.database.FactBuzzContentProvider;
import com.cyrerex.pro.model.BaseItem;
import com.cyrerex.pro.model.GSFact;
import com.cyrerex.pro.model.GSFactPicItem;
import com.cyrerex.pro.model.GSFactSponserItem;
import com.cyrerex.pro.model.GSFactVideoItem;

import java.util.ArrayList;
import java.util.List;

public class FactBuzzTableHandler {
 
	/**
	 * The single shared instance, created lazily by getInsatance; the handler holds no other
	 * state.
	 */
	private static FactBuzzTableHandler obj;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static FactBuzzTableHandler getInsatance(){
		if(obj==null){
			obj= new FactBuzzTableHandler();
		}
		return obj;
	}
	
	
	/**
	 * Upserts one fact: it first looks up a row with the same fact_id, then updates that row or
	 * inserts a new one. Any exception is printed and swallowed, so callers get no signal that the
	 * write did not happen.
	 */
	public void save(Context context,GSFact obj){
		
		try {
			String fact_id="";
			String where ="fact_id= ?";
			// The final update reuses this selection and argument, so it touches the same rows
			// that this lookup finds.
			String[] whereArgs = new String[]{String.valueOf(obj.getFact_id())};
			Cursor cs = context.getContentResolver().query( DataProvider.FactBuzzTable.CONTENT_URI,null,
					where, 
		                whereArgs, null);
			if(cs!=null){
				try{
					if(cs.getCount()>0){
						cs.moveToFirst();
						// If several rows share the id, the loop leaves fact_id holding the last
						// one read; all of them match the lookup value.
						do {
							fact_id = cs.getString(cs.getColumnIndex("fact_id"));
						} while (cs.moveToNext());
					}
					// The cursor is closed on both the normal path and the error path before the
					// write runs.
					cs.close();
				}catch(Exception ex){
					ex.printStackTrace();
					cs.close();
				}
			}
			
			ContentValues values = new ContentValues();
			values.put("fact_id", obj.getFact_id());
			values.put("parent_id", obj.getParent_id());
			values.put("cat_eng", obj.getCat_eng());
			values.put("cat_hindi", obj.getCat_hindi());
			values.put("disc_eng", obj.getDisc_eng());
			values.put("disc_hindi", obj.getDisc_hindi());
			
			values.put("sponser", obj.getSponser());
			values.put("sponser_title", obj.getSponser_title());
			values.put("sponser_button_name", obj.getSponser_button_name());
			values.put("sponser_button_link", obj.getSponser_button_link());
			// Image and icon names are stored as full URLs made of a fixed base path plus the
			// given name; a null name becomes the base followed by the text "null".
			values.put("fact_image", "http://www.images.example/fadmin/images/category_images/"+obj.getFact_image());
			values.put("cat_icon", "http://www.images.example/fadmin/images/category_images/"+obj.getCat_icon());
			values.put("video_url", obj.getVideo_url());
			
			values.put("order_by", obj.getOrder_by());
			values.put("reason_behind", obj.getReason_behind());
			values.put("fact_date", obj.getFact_date());
			values.put("sponser_time", obj.getSponser_time());
			values.put("buy_link", obj.getBuy_link());
			values.put("adds", obj.getAdds());
			values.put("created_date", obj.getCreated_date());
			
			// The row is updated only when the lookup found a non-blank id equal to the incoming
			// one; otherwise a new row is inserted. The update values leave out read, bookmark and
			// watch_later, so saving a fact again keeps the flags the user has set.
			if(fact_id!=null && fact_id.trim().length()>0 && fact_id.equals(obj.getFact_id())){
				context.getContentResolver().update(DataProvider.FactBuzzTable.CONTENT_URI, values, where, whereArgs);
			}else{
				// A new row starts unread and not bookmarked.
				values.put("read", "0");
				values.put("bookmark", "0");
				context.getContentResolver().insert(
						DataProvider.FactBuzzTable.CONTENT_URI, values);
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Sets read to '1' for the given fact; if no row has this fact_id, the update changes nothing.
	 * The read flag feeds read_count in getCategory.
	 */
	public static void setRead(Context context,String fact_id){
		String where ="fact_id= ?";
		
		ContentValues values = new ContentValues();
		values.put("read", "1");
		context.getContentResolver().update(DataProvider.FactBuzzTable.CONTENT_URI, values, where, new String[]{String.valueOf(fact_id)});
	}
	/**
	 * Sets bookmark to '1', which puts the fact in getBookmark's results; removeBookmark sets it
	 * back to '0'.
	 */
	public static void setBookmark(Context context,String fact_id){
		String where ="fact_id= ?";
		
		ContentValues values = new ContentValues();
		values.put("bookmark", "1");
		context.getContentResolver().update(DataProvider.FactBuzzTable.CONTENT_URI, values, where, new String[]{String.valueOf(fact_id)});
	}
	/**
	 * Sets watch_later to '1' so that the fact appears in getReadLater; removeReadLater clears it
	 * again.
	 */
	public static void setReadLater(Context context,String fact_id){
		String where ="fact_id= ?";
		
		ContentValues values = new ContentValues();
		values.put("watch_later", "1");
		context.getContentResolver().update(DataProvider.FactBuzzTable.CONTENT_URI, values, where, new String[]{String.valueOf(fact_id)});
	}
	public static void removeReadLater(Context context,String fact_id){
		String where ="fact_id= ?";
		
		ContentValues values = new ContentValues();
		values.put("watch_later", "0");
		context.getContentResolver().update(DataProvider.FactBuzzTable.CONTENT_URI, values, where, new String[]{String.valueOf(fact_id)});
	}
	
	public static void removeBookmark(Context context,String fact_id){
		String where ="fact_id= ?";
		
		ContentValues values = new ContentValues();
		values.put("bookmark", "0");
		context.getContentResolver().update(DataProvider.FactBuzzTable.CONTENT_URI, values, where, new String[]{String.valueOf(fact_id)});
	}
	/**
	 * Returns the largest fact_date in the table as stored text. On an empty table max() still
	 * yields one row holding NULL, so the result is null; the empty default comes back only when
	 * the cursor is null or has no rows.
	 */
	public String getMaxDate(){
		String result = "";
		String query="Select max(fact_date) as pre_date from FactBuzzTable limit 1";
		Cursor cs =FactBuzzContentProvider.db.rawQuery(query, null);
		if(cs!=null && cs.getCount()>0){
			cs.moveToFirst();
			do {
				result = cs.getString(cs.getColumnIndex("pre_date")); 
			} while (cs.moveToNext());
			cs.close();
		}
		return result;
	}
	/**
	 * Restamps created_date with CurrentDateTime.getDateTime(). The fact lists sort by
	 * created_date descending, so this changes where the fact ranks in them.
	 */
	public static void updateTime(Context context,String fact_id){
		String where ="fact_id= ?";
		ContentValues values = new ContentValues();
		values.put("created_date", CurrentDateTime.getDateTime());
		context.getContentResolver().update(DataProvider.FactBuzzTable.CONTENT_URI, values, where, new String[]{String.valueOf(fact_id)});
	}
	
	
	/**
	 * Reads the top-level rows (parent_id '0') sorted by English name, each with two counts from
	 * correlated subqueries. total is the number of rows whose parent_id is this row's fact_id,
	 * and read_count is the number of those with read '1'. sum(0+1) adds 1 per row, so a category
	 * with 3 facts, 2 of them read, gives total 3 and read_count 2. With no matching rows, sum
	 * yields NULL rather than 0. The Context argument is not used.
	 */
	public List<BaseItem> getCategory(Context context){
		String query = "Select F.sponser,F.created_date,F.cat_eng,F.cat_hindi,F.cat_icon,F.fact_id,F.parent_id,(select sum(0+1) from FactBuzzTable where parent_id=F.fact_id)as total,(select sum(0+1) from FactBuzzTable where parent_id=F.fact_id and read='1')as read_count from FactBuzzTable as F where F.parent_id ='0' order by F.cat_eng ASC";
		Cursor cs =FactBuzzContentProvider.db.rawQuery(query, null);
		return loadCategory(cs);
	}
	
	/**
	 * Returns up to 100 facts flagged watch_later, newest created_date first, after skipping
	 * offset rows; offset 200 gives results 201 to 300. The subqueries copy the parent row's
	 * English and Hindi name and description, and the parent's fact_image as fact_cat_icon, so
	 * each item carries its category's details. The parent_id != 0 test leaves category rows out.
	 */
	public List<BaseItem> getReadLater(Context context,int offset){
		
		String query = "select F.fact_id,F.parent_id,F.cat_eng,F.cat_hindi,F.disc_eng,F.disc_hindi,F.sponser,F.sponser_title,F.sponser_button_name,F.sponser_button_link,F.fact_image,F.cat_icon,F.video_url,F.order_by,F.reason_behind,F.fact_date,F.sponser_time,F.buy_link,F.adds,F.created_date,F.bookmark,(select cat_eng from FactBuzzTable where fact_id=F.parent_id) as cat_name_eng,(select cat_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_name_hindi,(select disc_eng from FactBuzzTable where fact_id=F.parent_id) as cat_desc_eng,(select disc_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_desc_hindi,(select fact_image from FactBuzzTable where fact_id=F.parent_id) as fact_cat_icon from FactBuzzTable as F where F.watch_later ='1' and F.parent_id !=0 order by F.created_date DESC limit 100 OFFSET "+offset;
		
		Cursor cs =FactBuzzContentProvider.db.rawQuery(query, null);
		return loadData(cs);
		
	}
	/**
	 * Uses the same columns, paging and ordering as getReadLater, filtered on bookmark '1'
	 * instead.
	 */
	public List<BaseItem> getBookmark(Context context,int offset){
		String query = "select F.fact_id,F.parent_id,F.cat_eng,F.cat_hindi,F.disc_eng,F.disc_hindi,F.sponser,F.sponser_title,F.sponser_button_name,F.sponser_button_link,F.fact_image,F.cat_icon,F.video_url,F.order_by,F.reason_behind,F.fact_date,F.sponser_time,F.buy_link,F.adds,F.created_date,F.bookmark,(select cat_eng from FactBuzzTable where fact_id=F.parent_id) as cat_name_eng,(select cat_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_name_hindi,(select disc_eng from FactBuzzTable where fact_id=F.parent_id) as cat_desc_eng,(select disc_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_desc_hindi,(select fact_image from FactBuzzTable where fact_id=F.parent_id) as fact_cat_icon from FactBuzzTable as F where F.bookmark ='1' and F.parent_id !=0 order by F.created_date DESC limit 100 OFFSET "+offset;
		Cursor cs =FactBuzzContentProvider.db.rawQuery(query, null);
		return loadData(cs);
	}
	
	/**
	 * Lists the facts under one category, 100 per page starting at offset. parent_id is bound as
	 * an argument, while offset, an int, is appended to the SQL text.
	 */
	public List<BaseItem> getAllFact(Context context,String parent_id,int offset){
		String query = "select F.fact_id,F.parent_id,F.cat_eng,F.cat_hindi,F.disc_eng,F.disc_hindi,F.sponser,F.sponser_title,F.sponser_button_name,F.sponser_button_link,F.fact_image,F.cat_icon,F.video_url,F.order_by,F.reason_behind,F.fact_date,F.sponser_time,F.buy_link,F.adds,F.created_date,F.bookmark,(select cat_eng from FactBuzzTable where fact_id=F.parent_id) as cat_name_eng,(select cat_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_name_hindi,(select disc_eng from FactBuzzTable where fact_id=F.parent_id) as cat_desc_eng,(select disc_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_desc_hindi,(select fact_image from FactBuzzTable where fact_id=F.parent_id) as fact_cat_icon from FactBuzzTable as F where F.parent_id = ? and F.parent_id !=0 order by F.created_date DESC limit 100 OFFSET "+offset;
		
		Cursor cs =FactBuzzContentProvider.db.rawQuery(query, new String[]{String.valueOf(parent_id)});
		return loadData(cs);
	}
	
	/**
	 * Returns every row with sponser 'yes', newest first. There is no paging and no parent filter,
	 * so top-level rows marked 'yes' are included as well.
	 */
	public List<BaseItem> getAllSponsert(Context context){
		String query = "select F.fact_id,F.parent_id,F.cat_eng,F.cat_hindi,F.disc_eng,F.disc_hindi,F.sponser,F.sponser_title,F.sponser_button_name,F.sponser_button_link,F.fact_image,F.cat_icon,F.video_url,F.order_by,F.reason_behind,F.fact_date,F.sponser_time,F.buy_link,F.adds,F.created_date,F.bookmark,(select cat_eng from FactBuzzTable where fact_id=F.parent_id) as cat_name_eng,(select cat_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_name_hindi,(select disc_eng from FactBuzzTable where fact_id=F.parent_id) as cat_desc_eng,(select disc_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_desc_hindi,(select fact_image from FactBuzzTable where fact_id=F.parent_id) as fact_cat_icon from FactBuzzTable as F where F.sponser ='yes' order by F.created_date DESC";
		Cursor cs =FactBuzzContentProvider.db.rawQuery(query, null);
		return loadSponser(cs);
	}
	
	/**
	 * Maps each row to a GSFactSponserItem whatever its video_url, unlike loadData. It needs the
	 * full column list of the fact queries, including the parent aliases. A null or empty cursor
	 * gives an empty list. On an exception the cursor is closed and the items built so far are
	 * returned.
	 */
	private   List<BaseItem> loadSponser(Cursor cs){
		List<BaseItem> list = new ArrayList<BaseItem>();
		if(cs!=null){
			try{
				if(cs.getCount()>0){
					cs.moveToFirst();
					do {
						GSFactSponserItem item = new GSFactSponserItem();
						item.setFact_id(cs.getString(cs.getColumnIndex("fact_id")));
						item.setParent_id(cs.getString(cs.getColumnIndex("parent_id")));
						item.setCat_eng(cs.getString(cs.getColumnIndex("cat_eng")));
						item.setCat_hindi(cs.getString(cs.getColumnIndex("cat_hindi")));
						item.setDisc_eng(cs.getString(cs.getColumnIndex("disc_eng")));
						item.setDisc_hindi(cs.getString(cs.getColumnIndex("disc_hindi")));
						item.setSponser(cs.getString(cs.getColumnIndex("sponser")));
						item.setSponser_title(cs.getString(cs.getColumnIndex("sponser_title")));
						item.setSponser_button_name(cs.getString(cs.getColumnIndex("sponser_button_name")));
						item.setSponser_button_link(cs.getString(cs.getColumnIndex("sponser_button_link")));
						item.setFact_image(cs.getString(cs.getColumnIndex("fact_image")));
						item.setCat_icon(cs.getString(cs.getColumnIndex("cat_icon")));
						item.setVideo_url(cs.getString(cs.getColumnIndex("video_url")));
						item.setOrder_by(cs.getString(cs.getColumnIndex("order_by")));
						item.setReason_behind(cs.getString(cs.getColumnIndex("reason_behind")));
						item.setFact_date(cs.getString(cs.getColumnIndex("fact_date")));
						item.setSponser_time(cs.getString(cs.getColumnIndex("sponser_time")));
						item.setBuy_link(cs.getString(cs.getColumnIndex("buy_link")));
						item.setAdds(cs.getString(cs.getColumnIndex("adds")));
						item.setCreated_date(cs.getString(cs.getColumnIndex("created_date")));
						item.setBookmark(cs.getString(cs.getColumnIndex("bookmark")));
						item.setCat_name_eng(cs.getString(cs.getColumnIndex("cat_name_eng")));
						item.setCat_name_hind(cs.getString(cs.getColumnIndex("cat_name_hindi")));
						item.setFact_cat_icon(cs.getString(cs.getColumnIndex("fact_cat_icon")));
						item.setCat_desc_eng(cs.getString(cs.getColumnIndex("cat_desc_eng")));
						item.setCat_desc_hindi(cs.getString(cs.getColumnIndex("cat_desc_hindi")));
						
						list.add(item);
					} while (cs.moveToNext());
				}
				cs.close();
			}catch(Exception ex){
				ex.printStackTrace();
				cs.close();
			}
		}
		return list;
	}
	
	/**
	 * Chooses the item type per row: a non-blank video_url gives a GSFactVideoItem, and anything
	 * else (null, empty or spaces only) gives a GSFactPicItem. Both types receive the same fields,
	 * and rows keep the query's order. A null or empty cursor yields an empty list.
	 */
	private   List<BaseItem> loadData(Cursor cs){
		List<BaseItem> list = new ArrayList<BaseItem>();
		if(cs!=null){
			try{
				if(cs.getCount()>0){
					cs.moveToFirst();
					do {
						// For example, a video_url of two spaces trims to length 0 and becomes a
						// picture item.
						String video_url = cs.getString(cs.getColumnIndex("video_url"));
						if(video_url!=null && video_url.trim().length()>0){
							GSFactVideoItem item = new GSFactVideoItem();
							item.setFact_id(cs.getString(cs.getColumnIndex("fact_id")));
							item.setParent_id(cs.getString(cs.getColumnIndex("parent_id")));
							item.setCat_eng(cs.getString(cs.getColumnIndex("cat_eng")));
							item.setCat_hindi(cs.getString(cs.getColumnIndex("cat_hindi")));
							item.setDisc_eng(cs.getString(cs.getColumnIndex("disc_eng")));
							item.setDisc_hindi(cs.getString(cs.getColumnIndex("disc_hindi")));
							item.setSponser(cs.getString(cs.getColumnIndex("sponser")));
							item.setSponser_title(cs.getString(cs.getColumnIndex("sponser_title")));
							item.setSponser_button_name(cs.getString(cs.getColumnIndex("sponser_button_name")));
							item.setSponser_button_link(cs.getString(cs.getColumnIndex("sponser_button_link")));
							item.setFact_image(cs.getString(cs.getColumnIndex("fact_image")));
							item.setCat_icon(cs.getString(cs.getColumnIndex("cat_icon")));
							item.setVideo_url(cs.getString(cs.getColumnIndex("video_url")));
							item.setOrder_by(cs.getString(cs.getColumnIndex("order_by")));
							item.setReason_behind(cs.getString(cs.getColumnIndex("reason_behind")));
							item.setFact_date(cs.getString(cs.getColumnIndex("fact_date")));
							item.setSponser_time(cs.getString(cs.getColumnIndex("sponser_time")));
							item.setBuy_link(cs.getString(cs.getColumnIndex("buy_link")));
							item.setAdds(cs.getString(cs.getColumnIndex("adds")));
							item.setCreated_date(cs.getString(cs.getColumnIndex("created_date")));
							item.setBookmark(cs.getString(cs.getColumnIndex("bookmark")));
							item.setCat_name_eng(cs.getString(cs.getColumnIndex("cat_name_eng")));
							item.setCat_name_hind(cs.getString(cs.getColumnIndex("cat_name_hindi")));
							item.setFact_cat_icon(cs.getString(cs.getColumnIndex("fact_cat_icon")));
							item.setCat_desc_eng(cs.getString(cs.getColumnIndex("cat_desc_eng")));
							item.setCat_desc_hindi(cs.getString(cs.getColumnIndex("cat_desc_hindi")));
							
							list.add(item);
						}else{
							GSFactPicItem item = new GSFactPicItem();
							item.setFact_id(cs.getString(cs.getColumnIndex("fact_id")));
							item.setParent_id(cs.getString(cs.getColumnIndex("parent_id")));
							item.setCat_eng(cs.getString(cs.getColumnIndex("cat_eng")));
							item.setCat_hindi(cs.getString(cs.getColumnIndex("cat_hindi")));
							item.setDisc_eng(cs.getString(cs.getColumnIndex("disc_eng")));
							item.setDisc_hindi(cs.getString(cs.getColumnIndex("disc_hindi")));
							item.setSponser(cs.getString(cs.getColumnIndex("sponser")));
							item.setSponser_title(cs.getString(cs.getColumnIndex("sponser_title")));
							item.setSponser_button_name(cs.getString(cs.getColumnIndex("sponser_button_name")));
							item.setSponser_button_link(cs.getString(cs.getColumnIndex("sponser_button_link")));
							item.setFact_image(cs.getString(cs.getColumnIndex("fact_image")));
							item.setCat_icon(cs.getString(cs.getColumnIndex("cat_icon")));
							item.setVideo_url(cs.getString(cs.getColumnIndex("video_url")));
							item.setOrder_by(cs.getString(cs.getColumnIndex("order_by")));
							item.setReason_behind(cs.getString(cs.getColumnIndex("reason_behind")));
							item.setFact_date(cs.getString(cs.getColumnIndex("fact_date")));
							item.setSponser_time(cs.getString(cs.getColumnIndex("sponser_time")));
							item.setBuy_link(cs.getString(cs.getColumnIndex("buy_link")));
							item.setAdds(cs.getString(cs.getColumnIndex("adds")));
							item.setCreated_date(cs.getString(cs.getColumnIndex("created_date")));
							item.setBookmark(cs.getString(cs.getColumnIndex("bookmark")));
							item.setCat_name_eng(cs.getString(cs.getColumnIndex("cat_name_eng")));
							item.setCat_name_hind(cs.getString(cs.getColumnIndex("cat_name_hindi")));
							item.setFact_cat_icon(cs.getString(cs.getColumnIndex("fact_cat_icon")));
							item.setCat_desc_eng(cs.getString(cs.getColumnIndex("cat_desc_eng")));
							item.setCat_desc_hindi(cs.getString(cs.getColumnIndex("cat_desc_hindi")));
							
							
							list.add(item);
						}
						
					} while (cs.moveToNext());
				}
				cs.close();
			}catch(Exception ex){
				ex.printStackTrace();
				cs.close();
			}
		}
		return list;
	}
	
	private   List<BaseItem> loadCategory(Cursor cs){
		List<BaseItem> list = new ArrayList<BaseItem>();
		
		
		// The list always begins with a fixed Home entry that has English and Hindi labels, an
		// empty icon and no fact_id. It is present even when the cursor is null or empty.
		GSFactSponserItem item = new GSFactSponserItem();
		item.setCat_eng("Home");
		item.setCat_hindi("होम");
		item.setCat_icon("");
		list.add(item);
		
		if(cs!=null){
			try{
				if(cs.getCount()>0){
					cs.moveToFirst();
					do {
						 
						String sponser = cs.getString(cs.getColumnIndex("sponser"));
						// Rows whose sponser trims to "yes" are left out; a null or any other
						// value is kept. Only the id, parent, names, icon and the two counts are
						// copied.
						if(sponser==null || !sponser.trim().equals("yes")){
							GSFactSponserItem items = new GSFactSponserItem();
							items.setFact_id(cs.getString(cs.getColumnIndex("fact_id")));
							items.setParent_id(cs.getString(cs.getColumnIndex("parent_id")));
							items.setCat_eng(cs.getString(cs.getColumnIndex("cat_eng")));
							items.setCat_hindi(cs.getString(cs.getColumnIndex("cat_hindi")));
							items.setCat_icon(cs.getString(cs.getColumnIndex("cat_icon")));
							// The counts arrive as text and can be null for a category with no
							// facts.
							items.setFact_count(cs.getString(cs.getColumnIndex("total")));
							items.setRead_count(cs.getString(cs.getColumnIndex("read_count")));
							
							list.add(items);
						}
					} while (cs.moveToNext());
				}
				cs.close();
			}catch(Exception ex){
				ex.printStackTrace();
				cs.close();
			}
		}
		return list;
	}

	/**
	 * Behaves like getAllFact but spans every category instead of a single parent.
	 */
	public List<BaseItem> getAll(int offset) {
		String query = "select F.fact_id,F.parent_id,F.cat_eng,F.cat_hindi,F.disc_eng,F.disc_hindi,F.sponser,F.sponser_title,F.sponser_button_name,F.sponser_button_link,F.fact_image,F.cat_icon,F.video_url,F.order_by,F.reason_behind,F.fact_date,F.sponser_time,F.buy_link,F.adds,F.created_date,F.bookmark,(select cat_eng from FactBuzzTable where fact_id=F.parent_id) as cat_name_eng,(select cat_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_name_hindi,(select disc_eng from FactBuzzTable where fact_id=F.parent_id) as cat_desc_eng,(select disc_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_desc_hindi,(select fact_image from FactBuzzTable where fact_id=F.parent_id) as fact_cat_icon from FactBuzzTable as F where F.parent_id !=0 order by F.created_date DESC limit 100 OFFSET "+offset;
		Cursor cs =FactBuzzContentProvider.db.rawQuery(query, null);
		return loadData(cs);
	}

	/**
	 * Matches key as a substring of cat_eng or disc_eng. SQLite's LIKE ignores case for ASCII
	 * letters, and a % or _ inside key acts as a wildcard. Results are capped at the 100 newest,
	 * with no offset.
	 */
	public List<BaseItem> searchBy(String key) {
		String query = "select F.fact_id,F.parent_id,F.cat_eng,F.cat_hindi,F.disc_eng,F.disc_hindi,F.sponser,F.sponser_title,F.sponser_button_name,F.sponser_button_link,F.fact_image,F.cat_icon,F.video_url,F.order_by,F.reason_behind,F.fact_date,F.sponser_time,F.buy_link,F.adds,F.created_date,F.bookmark,(select cat_eng from FactBuzzTable where fact_id=F.parent_id) as cat_name_eng,(select cat_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_name_hindi,(select disc_eng from FactBuzzTable where fact_id=F.parent_id) as cat_desc_eng,(select disc_hindi from FactBuzzTable where fact_id=F.parent_id) as cat_desc_hindi,(select fact_image from FactBuzzTable where fact_id=F.parent_id) as fact_cat_icon from FactBuzzTable as F where F.parent_id !=0 AND (F.cat_eng LIKE ? OR F.disc_eng LIKE ?) order by F.created_date DESC limit 100";
		// search text is bound as arguments, not spliced into the SQL
		Cursor cs =FactBuzzContentProvider.db.rawQuery(query, new String[]{"%"+key+"%", "%"+key+"%"});
		return loadData(cs);
	}
	
}
