/*
 * One row of a sectioned MarketingBean list. Header rows hold a title, a resource id and an
 * optional type. Item rows hold the MarketingBean plus a type.
 */
package com.zalsavio.kukr.ui.home.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MarketingPopularizeBean extends SectionEntity<MarketingBean> {

	private int resid;
	private int type;

	public MarketingPopularizeBean(boolean isHeader, String header, int resid) {
		super(isHeader, header);
		this.resid = resid;
	}
	public MarketingPopularizeBean(boolean isHeader, String header, int resid,int type) {
		super(isHeader, header);
		this.resid = resid;
		this.type = type;
	}
	public MarketingPopularizeBean(MarketingBean data,String header,int type) {
		super(data);
		// super(data) makes this a non-header row, yet the inherited header field still receives
		// the title. resid stays 0.
		this.header=header;
		this.type=type;
	}

	public int getResid() {
		return resid;
	}

	public void setResid(int resid) {
		this.resid = resid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
