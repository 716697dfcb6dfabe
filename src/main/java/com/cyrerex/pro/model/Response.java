package com.cyrerex.pro.model;

import java.io.Serializable;

// the fact server's reply to sendData (insert_user.php)
public class Response implements Serializable {

	private String success;
	private String message;

	public String getSuccess() {
		return success;
	}
	public String getMessage() {
		return message;
	}
}
