package com.hn.pay.base;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfo {
    public String identifier = null;
    public long number = 0;
    public double price = 0.0d;
    public int payType = -1;
    public String orderid = null;
    public String notifyUrl = null;

    public ProductInfo() {
    }

    public ProductInfo(long number, double money, String productName, int type, String orderid, String notifyUrl) {
        this.number = number;
        this.price = money;
        this.identifier = productName;
        this.payType = type;
        this.orderid = orderid;
        this.notifyUrl = notifyUrl;
    }

    /**
     * Writes the JSON object that deserialize reads, with the same keys. A null string value
     * leaves its key out.
     */
    public String serialize() {
        try {
            JSONObject jsondata = new JSONObject();
            jsondata.put("number", this.number);
            jsondata.put("price", this.price);
            jsondata.put("identifier", this.identifier);
            jsondata.put("payType", this.payType);
            jsondata.put("orderid", this.orderid);
            jsondata.put("notifyurl", this.notifyUrl);
            return jsondata.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * All fields first go back to their defaults, then are set in order. A missing or mistyped
     * key stops parsing there, so later fields keep their defaults. The error is only printed.
     */
    public void deserialize(String jsonstr) {
        this.identifier = null;
        this.number = 0;
        this.price = 0.0d;
        this.payType = -1;
        this.orderid = null;
        this.notifyUrl = null;
        try {
            JSONObject jsondata = new JSONObject(jsonstr);
            // getInt limits number to int range, although the field is long.
            this.number = jsondata.getInt("number");
            this.price = jsondata.getDouble("price");
            this.identifier = jsondata.getString("identifier");
            this.payType = jsondata.getInt("payType");
            this.orderid = jsondata.getString("orderid");
            // The key is lowercase "notifyurl".
            this.notifyUrl = jsondata.getString("notifyurl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
