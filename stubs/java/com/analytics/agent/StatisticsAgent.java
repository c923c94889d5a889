// Stands in for the statistics agent com.analytics.agent.StatisticsAgent. Nothing is recorded or
// reported.
package com.analytics.agent;

import android.content.Context;

public class StatisticsAgent {

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context) {
    }

    public static void setReportEnabled(boolean enabled) {
    }
}
