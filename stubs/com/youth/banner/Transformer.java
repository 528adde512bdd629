// Stand-in for youth Banner 1.x's Transformer: only Default, the plain horizontal slide between pages.
package com.youth.banner;

public class Transformer {

    public static final Transformer Default = new Transformer();

    private Transformer() {
    }
}
