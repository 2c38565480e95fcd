/*
 * Carries one row of exported data as five strings: barcode, count, code, location, and name with
 * price. Every value, the count included, is stored as text, so callers convert numbers
 * themselves.
 */
package quaravel.qq2541225900.pandian.entity;

/**
 * 导出 Excel 的一行：条码、数量、编号、货位、品名+价格
 */
public class XlsDto {
    private String tiaoma;
    private String count;
    private String code;
    private String huowei;
    private String pinmingJiage;

    public String getTiaoma() {
        return tiaoma;
    }

    public void setTiaoma(String tiaoma) {
        this.tiaoma = tiaoma;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHuowei() {
        return huowei;
    }

    public void setHuowei(String huowei) {
        this.huowei = huowei;
    }

    public String getPinmingJiage() {
        return pinmingJiage;
    }

    public void setPinmingJiage(String pinmingJiage) {
        this.pinmingJiage = pinmingJiage;
    }

    @Override
    public String toString() {
        // Quotes each value for logging. A null field prints as null inside the quotes, for
        // example tiaoma='null'.
        return "XlsDto{tiaoma='" + tiaoma + "', count='" + count + "', code='" + code
                + "', huowei='" + huowei + "', pinmingJiage='" + pinmingJiage + "'}";
    }
}
