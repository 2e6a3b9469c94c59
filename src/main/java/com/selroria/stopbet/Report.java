package com.selroria.stopbet;

/**
 * One daily report. Progress creates one and reads its rows straight from DailyReports, so it
 * holds nothing yet.
 */
class Report {
}
