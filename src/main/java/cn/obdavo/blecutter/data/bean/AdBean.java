package cn.obdavo.blecutter.data.bean;

import java.util.List;

/**
 * An advert (api/ver01/user_ad): type "T" = popup, "L" = banner; routerType "0" = no link.
 */
public class AdBean {
    private String type;
    private List<String> images;
    private String routerType;

    public String getType() {
        return type;
    }

    public List<String> getImages() {
        return images;
    }

    public String getRouterType() {
        return routerType;
    }
}
