package net.obrivio.sdknative;

/**
 * 服务器请求参数配置
 * 
 */
public class CustomRequestParameter {

    /**
     * Holds a single name and value pair for server requests; both are fixed once built.
     */
    private String mParamName;
    private String mParamValue;

    /**
     * 构造函数
     * 
     * @param paramName
     *            参数名
     * @param paramValue
     *            参数值
     */
    public CustomRequestParameter(String paramName, String paramValue) {
        mParamName = paramName;
        mParamValue = paramValue;
    }

    /**
     * 获取参数名
     * 
     * @return 参数名
     */
    public String getParamName() {
        return mParamName;
    }

    /**
     * 获取参数值
     * 
     * @return 参数值
     */
    public String getParamValue() {
        return mParamValue;
    }
}
