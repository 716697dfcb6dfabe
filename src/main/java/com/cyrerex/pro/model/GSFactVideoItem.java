/*
 * Holds one fact entry that is shown as a video item. Every field is a String with a plain getter
 * and setter, so URLs, dates, ordering values and flags are all kept as raw text and nothing is
 * parsed or checked here. The constructor fixes the view type handed to BaseItem. Any field whose
 * setter is never called stays null.
 */
package com.cyrerex.pro.model;

public class GSFactVideoItem extends BaseItem {

	/**
	 * The _eng and _hindi fields (disc, cat, cat_desc, cat_name) are stored side by side, and
	 * nothing in this class picks one of them for display.
	 */
	private String disc_eng;
	/**
	 * Held as text, so any sort that compares it as a String orders "10" before "9"; it must be
	 * parsed to a number to sort numerically.
	 */
	private String order_by;
	private String video_url;

	private String sponser_title;
	
	private String sponser_button_link;
	private String cat_eng;
	private String cat_name_eng;
	private String cat_desc_eng;
	private String cat_desc_hindi;
	private String cat_hindi;
	private String disc_hindi;
	private String cat_name_hind;
	private String fact_image;
	private String buy_link;
	private String fact_cat_icon;
	private String fact_id;
	private String cat_icon;
	

	public GSFactVideoItem() {

		// The view type is set only here and no method in this class changes it, so every instance
		// reports VIEW_TYPE_VIDEO whichever fields are filled.
		super(VIEW_TYPE_VIDEO);

	}

	public String getCat_name_eng() {
		return cat_name_eng;
	}

	public void setCat_name_eng(String cat_name_eng) {
		this.cat_name_eng = cat_name_eng;
	}

	public String getCat_name_hind() {
		return cat_name_hind;
	}

	public void setCat_name_hind(String cat_name_hind) {
		this.cat_name_hind = cat_name_hind;
	}

	public String getFact_cat_icon() {
		return fact_cat_icon;
	}

	public void setFact_cat_icon(String fact_cat_icon) {
		this.fact_cat_icon = fact_cat_icon;
	}

	public String getFact_id() {
		return fact_id;
	}

	public void setFact_id(String fact_id) {
		this.fact_id = fact_id;
	}

	public String getFact_image() {
		return fact_image;
	}

	public void setFact_image(String fact_image) {
		this.fact_image = fact_image;
	}

	public String getBuy_link() {
		return buy_link;
	}

	public void setBuy_link(String buy_link) {
		this.buy_link = buy_link;
	}

	/**
	 * Fields may be declared anywhere in a Java class body. None of the later fields has an
	 * initializer, so their position has no effect on construction.
	 */
	private String reason_behind;

	public String getSponser_button_link() {
		return sponser_button_link;
	}

	public void setSponser_button_link(String sponser_button_link) {
		this.sponser_button_link = sponser_button_link;
	}

	public String getCat_hindi() {
		return cat_hindi;
	}

	public void setCat_hindi(String cat_hindi) {
		this.cat_hindi = cat_hindi;
	}

	public String getSponser_title() {
		return sponser_title;
	}

	public void setSponser_title(String sponser_title) {
		this.sponser_title = sponser_title;
	}

	public String getCat_eng() {
		return cat_eng;
	}

	public void setCat_eng(String cat_eng) {
		this.cat_eng = cat_eng;
	}

	public String getCat_icon() {
		return cat_icon;
	}

	public void setCat_icon(String cat_icon) {
		this.cat_icon = cat_icon;
	}

	public String getDisc_hindi() {
		return disc_hindi;
	}

	public void setDisc_hindi(String disc_hindi) {
		this.disc_hindi = disc_hindi;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public String getDisc_eng() {
		return disc_eng;
	}

	public void setDisc_eng(String disc_eng) {
		this.disc_eng = disc_eng;
	}

	/**
	 * Returns the parent_id field declared near the end of this class.
	 */
	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public String getReason_behind() {
		return reason_behind;
	}

	public void setReason_behind(String reason_behind) {
		this.reason_behind = reason_behind;
	}

	public String getOrder_by() {
		return order_by;
	}

	public void setOrder_by(String order_by) {
		this.order_by = order_by;
	}

	/**
	 * The sponsor time, fact date and created date are accepted as any string, including empty or
	 * null, with no format check.
	 */
	public String getSponser_time() {
		return sponser_time;
	}

	public void setSponser_time(String sponser_time) {
		this.sponser_time = sponser_time;
	}

	public String getSponser_button_name() {
		return sponser_button_name;
	}

	public void setSponser_button_name(String sponser_button_name) {
		this.sponser_button_name = sponser_button_name;
	}

	public String getFact_date() {
		return fact_date;
	}

	public void setFact_date(String fact_date) {
		this.fact_date = fact_date;
	}

	public String getCreated_date() {
		return created_date;
	}

	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}

	public String getSponser() {
		return sponser;
	}

	public void setSponser(String sponser) {
		this.sponser = sponser;
	}

	public String getAdds() {
		return adds;
	}

	public void setAdds(String adds) {
		this.adds = adds;
	}

	/**
	 * Stored as a String rather than a boolean, so callers must agree on which text values mean
	 * set or unset.
	 */
	public String getBookmark() {
		return bookmark;
	}

	public void setBookmark(String bookmark) {
		this.bookmark = bookmark;
	}

	public String getCat_desc_eng() {
		return cat_desc_eng;
	}

	public void setCat_desc_eng(String cat_desc_eng) {
		this.cat_desc_eng = cat_desc_eng;
	}

	public String getCat_desc_hindi() {
		return cat_desc_hindi;
	}

	public void setCat_desc_hindi(String cat_desc_hindi) {
		this.cat_desc_hindi = cat_desc_hindi;
	}

	private String parent_id;

	private String sponser_time;

	private String sponser_button_name;

	private String fact_date;

	private String created_date;

	private String sponser;
	private String adds;
	private String bookmark;
}
