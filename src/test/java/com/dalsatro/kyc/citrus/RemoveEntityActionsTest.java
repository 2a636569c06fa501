/*
 * Checks the two removal actions against the database. With the variables pointing at MEI-1 and
 * E-1, the reports action runs first and then the entity action. Afterwards only E-2 may remain in
 * both ENTITY and ENTITY_REPORT.
 */
package com.dalsatro.kyc.citrus;

import static org.testng.Assert.assertEquals;

import com.consol.citrus.annotations.CitrusTest;
import com.consol.citrus.testng.spring.TestNGCitrusSpringSupport;
import com.dalsatro.kyc.citrus.action.RemoveEntityAction;
import com.dalsatro.kyc.citrus.action.RemoveEntityReportsAction;

import java.util.List;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.testng.annotations.Test;

public class RemoveEntityActionsTest extends TestNGCitrusSpringSupport {

    @Resource
    private RemoveEntityAction removeEntityAction;
    @Resource
    private RemoveEntityReportsAction removeEntityReportsAction;
    @Resource
    private DataSource dataSource;

    @Test
    @CitrusTest
    public void removeOnlyThatEntityAndItsReports() {
        // Both actions take their keys from these Citrus variables, so the variables must be set
        // before run is called.
        variable("mei", "MEI-1");
        variable("entityId", "E-1");
        run(removeEntityReportsAction);
        run(removeEntityAction);
        JdbcTemplate jdbcTemplate = new JdbcTemplate(dataSource);
        // Each list must equal exactly ["E-2"], so a leftover E-1 row or any extra row fails the
        // test.
        assertEquals(jdbcTemplate.queryForList("SELECT ID FROM ENTITY", String.class), List.of("E-2"));
        assertEquals(jdbcTemplate.queryForList("SELECT ENTITY_ID FROM ENTITY_REPORT", String.class), List.of("E-2"));
    }
}
