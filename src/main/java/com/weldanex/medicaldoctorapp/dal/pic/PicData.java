package com.weldanex.medicaldoctorapp.dal.pic;

public class PicData 
{
    public String Name;
    public String Url;
    public String hospital;
    public String time;
    
    
	/**
	 * The stored Url is always the host prefix (the "doctorport.url" setting, else the fixed host)
	 * plus "pic/" and the given value, so pass only the relative part; an already absolute url
	 * would get a doubled prefix.
	 */
	public void setUrl(String url) {
		Url = System.getProperty("doctorport.url", "http://files.example/")+"pic/"+url;
	}
}
