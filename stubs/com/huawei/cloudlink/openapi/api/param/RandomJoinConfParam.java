// Plain stand-in for the Huawei cloud-meeting SDK: joining a meeting with the random code of its link.
package com.huawei.cloudlink.openapi.api.param;

public class RandomJoinConfParam extends JoinConfParam {
    private String random;

    public String getRandom() {
        return random;
    }

    public RandomJoinConfParam setRandom(String random) {
        this.random = random;
        return this;
    }
}
