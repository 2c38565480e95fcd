/*
 * Holds one row of the delete list: a code and an address that together identify a group, plus
 * whether the user has selected that group.
 */
package quaravel.qq2541225900.pandian.entity;

/**
 * 数据删除列表的一行：编号 + 货位，以及是否被选中
 */
public class LineList {
    private String code;
    private String address;
    /**
     * Starts false. MineRadioAdapter draws the row's checkbox image from this flag.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
