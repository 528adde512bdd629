// Plain stand-in for the Huawei cloud-meeting SDK: the ajc around-closure of the PhoneVerification click.
// Its state holds {owner, view, join point}; run does the click's body.
package com.huawei.hwmconf.presentation.view.component;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneVerification$AjcClosure1 extends AroundClosure {
    public PhoneVerification$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        PhoneVerification.onClick_aroundBody0((PhoneVerification) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
