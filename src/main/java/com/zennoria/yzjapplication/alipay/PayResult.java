package com.zennoria.yzjapplication.alipay;

import android.text.TextUtils;

/**
 * Reads the Alipay SDK's reply, "resultStatus={9000};memo={...};result={...}".
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            // "resultStatus" also starts with "result", so match on "key=".
            if (resultParam.startsWith("resultStatus=")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result=")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    // Text between the first "{" after "key=" and the last "}".
    private String getValue(String content, String key) {
        int start = content.indexOf("{", key.length() + 1) + 1;
        return content.substring(start, content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
