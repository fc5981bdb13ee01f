/*
 * Describes one recharge package for display and ordering; the boxed fields stay null when unset,
 * while type is a primitive int that defaults to 0, outside the 1..6 range.
 */
package com.bratevo.app.reader.yidu.dto;

/**
 * 充值套餐 (money 单位为分, type 1..6)
 */
public class RechargePackage {
    private Integer id;
    private Integer coin;
    /**
     * In fen, so 600 is 6.00 yuan; divide by 100 before showing it.
     */
    private Integer money;
    /**
     * Coins given on top of coin; nothing here adds the two together.
     */
    private Integer giveCoin;
    private int type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getGiveCoin() {
        return giveCoin;
    }

    public void setGiveCoin(Integer giveCoin) {
        this.giveCoin = giveCoin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
