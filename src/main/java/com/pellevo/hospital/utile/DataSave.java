/*
 * Stores app data in two places: strings in the private "data" SharedPreferences under the key
 * constants declared here, and serialized objects in private files named by their key. saveData
 * clears the cached preferences reference after each write, so the next call fetches it again from
 * MainApplication.mainContext.
 */
package com.pellevo.hospital.utile;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.application.MainApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataSave {
	private static final String NAME = "data";
	public static final String USER = "user";
	public static final String USER_TYPE = "userType";
	public static String TOKEN_TIME = "token_time";
	public static String TOKEN_DOC = "token_doc";
	public static String TOKEN_AID = "token_aid";
	public static String LOGIN_NAME = "login_name";
	public static String LOGIN_PASSWORD = "login_password";
	public static String SHAREDPREFERENCES_NAME = "guide_sign";
	public static String SHAREDPREFERENCES_FEECONSULTING = "feeconsulting";
	public static String TODAY_INCOME = "todayIncome";
	public static String DOESUSEREXIT = "EXIT";
	public static String GET_NEWMESSAGE = "getnewmessage";
	public static String GET_ZD = "getzd";
	public static String GET_VIOCE = "getvoice";
	public static String EXCEPTION = "app_exception";
	public static String RECORD = "record";
	public static String TIME_FREE_START = "freetimestart";
	public static String TIME_FREE_END = "freetimeend";
	public static final String ADVICE_LIST = "adviceList";
	public static final String GROUP_LIST = "group_list";
	public static final String CONSULT_LIST = "consultIdList";
	public static final String USER_LIST = "userList";
	public static String GROUP_ID = "group_index";
	public static String PUSHCONSULTID = "";
	public static String DOCTOR_ID = "doctor_id";
	public static String GROUP_DATA = "group_data";
	public static String GROUP_PATIENT_DATA = "group_patient_data";
	public static String ISAUDIT = "isaudit";
	
	public static String OUT_CHAT_LIST = "is_chat_list";
	public static String OUT_CALL_PRICE = "out_call_price";
	public static String OUT_CALL_P = "out_call_particularly";

	/**
	 * Lazily filled preferences handle; readData keeps it, while saveData resets it to null after
	 * each commit.
	 */
	private static SharedPreferences shared;

	public static void saveData(String key, Object data) {
		if (shared == null) {
			shared = MainApplication.mainContext.getSharedPreferences(
					NAME, Context.MODE_PRIVATE);
		}
		// Every value is stored as its String.valueOf text; for example, saveData(key, 5) keeps
		// "5" and a null object keeps "null". commit writes synchronously before returning.
		shared.edit().putString(key, String.valueOf(data))
				.commit();
		shared = null;
	}

	public static String readData(String key) {
		if (shared == null) {
			shared = MainApplication.mainContext.getSharedPreferences(
					NAME, Context.MODE_PRIVATE);
		}
		// A missing key reads as the empty string, which is how guide() in ApkSelfdom detects that
		// guide_sign was never saved.
		return shared.getString(key,"");
	}

	/**
	 * 保存对象
	 * 
	 */
	public static void saveObjToData(Object obj, String key) {
		
		ObjectOutputStream os = null;
		try {
			// MODE_PRIVATE replaces any existing file of that name. obj must be Serializable, or
			// writeObject throws and the failure is only printed.
			FileOutputStream stream = MainApplication.mainContext.openFileOutput(key,Context.MODE_PRIVATE);
			os = new ObjectOutputStream(stream);
			// 将对象保存
			os.writeObject(obj);
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				// The empty catch also absorbs the null stream left when opening the file failed.
				os.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 获取文件中保存的对象
	 * 
	 * @param key
	 * @return
	 */
	public static Object getObjectFromData(String key) {
		ObjectInputStream is = null;
		try {
			is =new ObjectInputStream(MainApplication.mainContext.openFileInput(key));
			// The caller must cast the result. A missing file, unreadable data or an unknown class
			// is printed and ends in null.
			return is.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				is.close();
			} catch (Exception e) {
			}
		}
		return null;
	}
	

}
