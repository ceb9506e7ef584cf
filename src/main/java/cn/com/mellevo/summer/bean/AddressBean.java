/*
 * A plain holder with no logic: id identifies the region and addressName is the text shown for it.
 */
package cn.com.mellevo.summer.bean;

/**
 * One region of the address filter.
 */
public class AddressBean {
    private String id;
    private String addressName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
