/*
 * Lenient converters from strings and boxed numbers to primitives, each returning a fallback value
 * instead of throwing on null, empty or unparsable input.
 */
package com.pellevo.hospital.utile;

import android.text.TextUtils;

public class NumberUtils {

	/**
	 * Null, empty and non-numeric text all give -1, so a fallback cannot be told apart from a
	 * parsed "-1".
	 */
	public static int getInt(String str){
		
		if(TextUtils.isEmpty(str)){
			return -1;
		}
		
		int s;
		try {
			s = Integer.parseInt(str);
		} catch (Exception e) {
			s=-1;
		}
		return s;
	}

    public static int getIntDefault(String str,int def){

        if(TextUtils.isEmpty(str)){
            return def;
        }

        int s;
        try {
            s = Integer.parseInt(str);
        } catch (Exception e) {
            s=def;
        }
        return s;
    }



	
	/**
	 * A null value maps to 0 instead of failing on unboxing.
	 */
	public static long getLong(Long str){

		if(str==null){
			return 0;
		}
		
		long s;
		try {
			s = str;
		} catch (Exception e) {
			s=0L;
		}
		return s;
	}

	/**
	 * Only null is caught up front; "" still reaches parseLong, fails, and also yields null.
	 */
	public static Long getStringToLong(String str){

		if(str == null){
			return null;
		}

		Long s;
		try {
			s = Long.parseLong(str);
		} catch (Exception e) {
			s=null;
		}
		return s;
	}

	public static long getStringToLong(String str,long defalt){

		if(TextUtils.isEmpty(str)){
			return defalt;
		}

		long s;
		try {
			s = Long.parseLong(str);
		} catch (Exception e) {
			s=defalt;
		}
		return s;
	}
	
	/**
	 * Null becomes "", and any other value its decimal text, e.g. 7 becomes "7".
	 */
	public static String getString(Integer in){
		
		if(in==null){
			return "";
		}else{
			return ""+in;
		}
	}

	
	/**
	 * Parses decimal text, not "#RRGGBB": "-16777216" gives opaque black, while empty or bad text
	 * gives grey 0xff666666.
	 */
	public static int getClor(String str){
		
		if(TextUtils.isEmpty(str)){
			return 0xff666666;
		}
		
		int s;
		try {
			s = Integer.parseInt(str);
		} catch (Exception e) {
			s=0xff666666;
		}
		return s;
	}

	public static float geFloat(String str, float def){

		if(TextUtils.isEmpty(str)){
			return def;
		}

		float s;
		try {
			s = Float.parseFloat(str);
		} catch (Exception e) {
			s=def;
		}
		return s;
	}

	/**
	 * Empty text gives 0, but unparsable text gives -1; for example "" returns 0 and "abc" returns
	 * -1.
	 */
	public static long getLong(String str){

		if(TextUtils.isEmpty(str)){
			return 0;
		}

		long s;
		try {
			s = Long.parseLong(str);
		} catch (Exception e) {
			s=-1;
		}
		return s;
	}


}
