/*
 * Citrus test action that calls the stored procedure REMOVE_TEST_ENTITY_REPORTS. It passes the
 * test variable "entityId" as the v_entity_id parameter and logs the size of the map the call
 * returns.
 */
package com.dalsatro.kyc.citrus.action;

import com.consol.citrus.actions.AbstractTestAction;
import com.consol.citrus.context.TestContext;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

public class RemoveEntityReportsAction extends AbstractTestAction {

    @Resource
    private DataSource dataSource;

    private static final Logger logger = LoggerFactory.getLogger(RemoveEntityReportsAction.class);
    @Override
    public void doExecute(TestContext context){
        // entityId must be stored as a String, or this cast throws ClassCastException.
        String entityId = (String) context.getVariableObject("entityId");

        Map<String, Object> params = new HashMap<>();
        params.put("v_entity_id", entityId);


        // The call is rebuilt per execution against the injected DataSource; Spring matches the
        // v_entity_id key to the procedure's parameters by name.
        SimpleJdbcCall simpleJdbcCall =
                new SimpleJdbcCall(dataSource)
                .withProcedureName("REMOVE_TEST_ENTITY_REPORTS");

        SqlParameterSource in = new MapSqlParameterSource(params);
        // The map's size counts the procedure's output parameters and result sets, not the reports
        // removed.
        Map<String, Object> simpleJdbcCallResult = simpleJdbcCall.execute(in);

        logger.info("Entity reports {} succesfully deleted, result size {}", entityId, simpleJdbcCallResult.size());

    }
}
