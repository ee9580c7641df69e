/*
 * Serializable holder for a response status: a success flag, a message and a code.
 */
package com.pellevo.hospital.base;

import java.io.Serializable;

/**
 * 状态 Json 公共类
 */
public class BaseState implements Serializable {
	public boolean succ;
	public String msg;
	public String code;
}
