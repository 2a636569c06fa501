/*
 * Sets the same variables and runs the same two actions in the same order as
 * RemoveEntityActionsTest, but asserts nothing. It fails only if an action fails, and because it
 * extends KycTestSupport, the suite start and end are recorded.
 */
package com.dalsatro.kyc.citrus;

import com.consol.citrus.annotations.CitrusTest;
import com.dalsatro.kyc.citrus.action.RemoveEntityAction;
import com.dalsatro.kyc.citrus.action.RemoveEntityReportsAction;

import javax.annotation.Resource;

import org.testng.annotations.Test;

/**
 * Example heartbeat test: removes the stand-in's inactive entity MEI-1 (E-1) and its reports.
 */
public class RemoveEntityIT extends KycTestSupport {

    @Resource
    private RemoveEntityAction removeEntityAction;
    @Resource
    private RemoveEntityReportsAction removeEntityReportsAction;

    @Test
    @CitrusTest
    public void removeInactiveEntity() {
        variable("mei", "MEI-1");
        variable("entityId", "E-1");
        run(removeEntityReportsAction);
        run(removeEntityAction);
    }
}
