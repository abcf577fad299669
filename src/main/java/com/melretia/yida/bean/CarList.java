package com.melretia.yida.bean;

import java.util.List;

/**
 * One shop in the cart (shopCar/lists): the response is this class with data List<CarList>. The
 * whole cart is passed as the "list" extra, so it is Serializable (through BaseBean). checked is the
 * local selection of the shop row.
 */
public class CarList extends BaseBean<List<CarList>> {
    private List<CarsItemList> goods;
    private String sname;
    private boolean checked;
    private String fee;

    public CarList(String sname, List<CarsItemList> goods, boolean checked) {
        this.sname = sname;
        this.goods = goods;
        this.checked = checked;
    }

    public CarList() {
    }

    public List<CarsItemList> getGoods() {
        return goods;
    }

    public String getSname() {
        return sname;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getFee() {
        return fee;
    }
}
