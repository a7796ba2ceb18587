/*
 * Stand-in for oracle.jdbc.driver.OracleDriver, the Oracle JDBC thin driver. No Oracle server can
 * run here, so a URL jdbc:oracle:thin:@host:port:sid is handed on to an embedded H2 database in
 * its Oracle mode, kept in memory for the life of the JVM and named after port and sid; the host
 * is ignored. User and password are passed on: the first connection sets them, later ones must
 * match. A new database gets the emp/dept tables and rows of emp_dept.sql.
 */
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver {

    private static final String PREFIX = "jdbc:oracle:thin:@";

    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String[] hostPortSid = url.substring(PREFIX.length()).split(":");
        if (hostPortSid.length != 3) {
            throw new SQLException("Invalid URL, expected " + PREFIX + "host:port:sid: " + url);
        }
        String h2Url = "jdbc:h2:mem:" + hostPortSid[1] + "_" + hostPortSid[2]
                + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
        Connection con = DriverManager.getConnection(h2Url, info);
        synchronized (OracleDriver.class) {
            if (!con.getMetaData().getTables(null, null, "DEPT", null).next()) {
                try (Statement st = con.createStatement()) {
                    st.execute("RUNSCRIPT FROM 'classpath:/oracle/jdbc/driver/emp_dept.sql'");
                }
            }
        }
        return con;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
