package com.pelvavel.lac;

/**
 * Reply of the license activation service: a result code (0 for success) and a result string
 * (the license content on success, else the reason).
 */
public class Soap_Response_License {

	private final Integer result_code;

	private final String result_string;

	public Soap_Response_License(Integer result_code, String result_string) {
		this.result_code = result_code;
		this.result_string = result_string;
	}

	public Integer getResult_code() {
		return result_code;
	}

	public String getResult_string() {
		return result_string;
	}
}
