/*
 * Checks whether a paged result carries at least one row.
 */
package uml.tech.bigdata.filingconfiguration.util;

import uml.tech.bigdata.filingconfiguration.pojo.result.PageResult;

public class ResultUtil {
    public static boolean hasData(PageResult result){
        // A null result, null rows or an empty list all count as no data, tested left to right.
        if(result == null || result.getRows() == null || result.getRows().isEmpty())
            return false;
        return true;
    }
}
