/*
 * Groups MarketingBean entries into five independent lists, one per content kind: poster, leaflet,
 * portable, brochure and video. Each list is only stored and returned through its own getter and
 * setter.
 */
package com.zalsavio.kukr.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @aboutContent:  发布内容 广告
 */
public class MarketingPopularizeContentBean implements Serializable {

	/**
	 * Any list left unset is null rather than empty, so readers must null-check each of the five
	 * before use.
	 */
	private List<MarketingBean> posterList;
	private List<MarketingBean> leafletList;
	private List<MarketingBean> portableList;
	private List<MarketingBean> brochureList;
	/**
	 * The setters store the given list reference as is, so later changes to that list show through
	 * the getter.
	 */
	private List<MarketingBean> videoList;

	public List<MarketingBean> getPosterList() {
		return posterList;
	}

	public void setPosterList(List<MarketingBean> posterList) {
		this.posterList = posterList;
	}

	public List<MarketingBean> getLeafletList() {
		return leafletList;
	}

	public void setLeafletList(List<MarketingBean> leafletList) {
		this.leafletList = leafletList;
	}

	public List<MarketingBean> getPortableList() {
		return portableList;
	}

	public void setPortableList(List<MarketingBean> portableList) {
		this.portableList = portableList;
	}

	public List<MarketingBean> getBrochureList() {
		return brochureList;
	}

	public void setBrochureList(List<MarketingBean> brochureList) {
		this.brochureList = brochureList;
	}

	public List<MarketingBean> getVideoList() {
		return videoList;
	}

	public void setVideoList(List<MarketingBean> videoList) {
		this.videoList = videoList;
	}
}
