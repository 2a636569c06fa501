// Stand-in for the KYC database's cleanup procedures (the database can't be had here): stubs/kyc-db.sql
// declares these as Derby procedures.
package com.dalsatro.kyc.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class KycProcedures {

    public static void removeInactiveEntity(String mei) throws SQLException {
        delete("DELETE FROM ENTITY WHERE MEI = ? AND ACTIVE = FALSE", mei);
    }

    public static void removeTestEntityReports(String entityId) throws SQLException {
        delete("DELETE FROM ENTITY_REPORT WHERE ENTITY_ID = ?", entityId);
    }

    private static void delete(String sql, String key) throws SQLException {
        // The connection of the call that runs the procedure.
        try (Connection connection = DriverManager.getConnection("jdbc:default:connection");
             PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, key);
            statement.executeUpdate();
        }
    }
}
