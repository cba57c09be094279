/*
 * Page of rows plus a total count; the list endpoint returns rows [] and total 0 when nothing
 * matches.
 */
package uml.tech.bigdata.filingconfiguration.pojo.result;

import java.util.List;

public class PageResult<T> {
    private List<T> rows;
    private Long total;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
