// Stand-in for the MoPub SDK, which no registry here serves: no network.
package com.mopub.network;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionData {

    private final String m_adUnitId;
    private final String m_adUnitFormat;

    public ImpressionData(String adUnitId, String adUnitFormat) {
        m_adUnitId = adUnitId;
        m_adUnitFormat = adUnitFormat;
    }

    public JSONObject getJsonRepresentation() {
        JSONObject json = new JSONObject();
        try {
            json.put("adunit_id", m_adUnitId);
            json.put("adunit_format", m_adUnitFormat);
        } catch (JSONException e) {
            // Only a null or non-finite value throws, and both values are strings.
        }
        return json;
    }
}
