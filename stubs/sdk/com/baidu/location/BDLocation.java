// Stand-in for the Baidu location SDK: one fix, its result type and the city it places the device in.
package com.baidu.location;

public class BDLocation {
    /**
     * Baidu's SDK numbers these differently: a network fix there is 161.
     */
    public static final int TypeNetWorkLocation = 1;
    public static final int TypeNetWorkException = 2;
    public static final int TypeCriteriaException = 3;
    public static final int TypeOffLineLocationFail = 4;

    private final int locType;
    private final String city;

    public BDLocation(int locType, String city) {
        this.locType = locType;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }
}
