/*
 * Checks that getIcon maps bank codes to their mipmap icons and falls back to other_bank for the
 * others.
 */
package com.brivodor.brivodor.bean;

import static org.junit.Assert.assertEquals;

import com.brivodor.brivodor.R;

import org.junit.Test;

public class ShowBankIconBeanTest {

    @Test
    public void bankCodesPickTheirIconsAndUnknownCodesFallBack() {
        assertEquals(R.mipmap.zhaoshang, ShowBankIconBean.getIcon(308));
        assertEquals(R.mipmap.gongshang, ShowBankIconBean.getIcon(102));
        assertEquals(R.mipmap.zheshang, ShowBankIconBean.getIcon(316));
        // Both zero and a code that is absent from the mapping get the fallback icon.
        assertEquals(R.mipmap.other_bank, ShowBankIconBean.getIcon(0));
        assertEquals(R.mipmap.other_bank, ShowBankIconBean.getIcon(999));
    }
}
