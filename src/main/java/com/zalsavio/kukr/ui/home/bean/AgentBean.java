/*
 * Holds an agent's contact string and two lists of AgentProductBean, set and read through plain
 * accessors. AgentPresenter passes one to the view after a successful agent-info request.
 */
package com.zalsavio.kukr.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class AgentBean implements Serializable {

	/**
	 * agentProductList   产品
	 */
	private String contact;
	private List<AgentProductBean> agentProductList;

	/**
	 * Kept separate from agentProductList. Both lists stay null until their setters run.
	 */
	private List<AgentProductBean> productList;


	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public List<AgentProductBean> getAgentProductList() {
		return agentProductList;
	}

	public void setAgentProductList(List<AgentProductBean> agentProductList) {
		this.agentProductList = agentProductList;
	}

	public List<AgentProductBean> getProductList() {
		return productList;
	}

	public void setProductList(List<AgentProductBean> productList) {
		this.productList = productList;
	}
}
