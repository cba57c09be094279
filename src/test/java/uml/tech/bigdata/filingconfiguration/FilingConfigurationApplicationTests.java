/*
 * Drives each HTTP endpoint through MockMvc, while MockRestServiceServer, bound to the shared
 * RestTemplate, answers every outbound call to the data service, the dictionary service and the
 * filing platform. Expectations are ordered by default, so each test lists calls in the exact
 * order the code must make them, and verify after each test checks that all were made. The post
 * helper sends the caller headers userId 9, rootOrgId 7 and a machineType.
 */
package uml.tech.bigdata.filingconfiguration;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.ResponseActions;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;
import org.springframework.web.client.RestTemplate;

/**
 * 各接口经由程序自身的代码运行, 只有内部服务和备案平台的 HTTP 调用由 MockRestServiceServer 应答
 */
@SpringBootTest(properties = "filing.platform.url=http://127.0.0.1:18081")
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class FilingConfigurationApplicationTests {
    /**
     * URL prefix of data-service calls; the method name is appended to it.
     */
    private static final String DATA = "http://127.0.0.1:18081/data-app/";
    private static final String DICTIONARY = "http://127.0.0.1:18081/dictionary-app/dictionaryList";
    /**
     * Base URL of the filing platform, matching the filing.platform.url property set on the class.
     */
    private static final String PLATFORM = "http://127.0.0.1:18081";

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private RestTemplate restTemplate;
    private MockRestServiceServer server;

    @BeforeEach
    void bindServer() {
        // A fresh server per test replaces the RestTemplate's request factory, so no real HTTP
        // leaves the test.
        server = MockRestServiceServer.bindTo(restTemplate).build();
    }

    @AfterEach
    void verifyCalls() {
        // Fails the test if any expected call was never made.
        server.verify();
    }

    /** 同一测试中下一个请求之前: 核对已完成的调用 */
    private void next() {
        server.verify();
        // Clears the consumed expectations, so the next request in the same test starts from an
        // empty list.
        server.reset();
    }

    private static String json(String text) {
        // Lets bodies be written with single quotes; as a result, no value in them may contain an
        // apostrophe.
        return text.replace('\'', '"');
    }

    /** 存储的记录: 机构7, 工程账号 acc/pwd */
    private static String record(long id, String port, int status) {
        // businessType follows the port: "80" gives 1 and any other port gives 2, so record(2,
        // "53001", 1) is a retransmission record with status 1.
        return "{'id':" + id + ",'orgId':'7','platformType':1,'platformName':'国家平台','platformUrl':'" + PLATFORM + "',"
                + "'platformPort':'" + port + "','platformAccount':'acc','platformPassword':'pwd','platformAccountType':2,"
                + "'platformEncryptionMode':2,'businessType':" + ("80".equals(port) ? 1 : 2) + ",'loginValidateStatus':" + status + "}";
    }

    private ResponseActions expectData(String method) {
        return server.expect(requestTo(DATA + method));
    }

    private void reply(ResponseActions request, String data) {
        // Wraps data in a success envelope with status 0; tests pass "null" for calls whose result
        // is discarded.
        request.andRespond(withSuccess(json("{'status':0,'data':" + data + "}"), MediaType.APPLICATION_JSON));
    }

    private void expectGet(long id, String data) {
        reply(expectData("filingConfigurationGet").andExpect(jsonPath("$.id").value(id)), data);
    }

    private void expectLogin(String account, boolean success) {
        // The login reply is a bare {"success":...} body, not wrapped in the status envelope.
        server.expect(requestTo(PLATFORM + "/nrmm-api/record/login")).andExpect(jsonPath("$.username").value(account))
                .andRespond(withSuccess("{\"success\":" + success + "}", MediaType.APPLICATION_JSON));
    }

    private void expectStatusUpdate(int status) {
        // Expects record id 1 and the given status, and answers with null data.
        reply(expectData("updateAccountValidStatus").andExpect(jsonPath("$.filingConfigId").value(1))
                .andExpect(jsonPath("$.loginValidateStatus").value(status)), "null");
    }

    private void expectLabels() {
        // The three lookups are expected in this order, so the code must resolve the platform
        // type, account type and encryption mode names in the same sequence.
        dictionary("filing_platform", "[{'code':'1','name':'监管平台'}]");
        dictionary("category_type", "[{'code':'1','name':'农业机械'},{'code':'2','name':'工程机械'}]");
        dictionary("filing_platform_encryption_mode", "[{'code':'1','name':'SM2'},{'code':'2','name':'SM4'}]");
    }

    private void dictionary(String typeCode, String entries) {
        reply(server.expect(requestTo(DICTIONARY)).andExpect(jsonPath("$.typeCode").value(typeCode)), entries);
    }

    /** 组合数据查找: 机构7 平台类型1 的记录, 1为备案(80), 2为转发 */
    private void expectCombinedList() {
        // Row 1 is the filing record on port 80 and row 2 the retransmission record on 53001, both
        // for organization 7.
        reply(expectData("filingConfigurationList").andExpect(jsonPath("$.orgId").value(7)),
                "{'rows':[" + record(1, "80", 1) + "," + record(2, "53001", 1) + "],'total':2}");
        expectLabels();
    }

    private ResultActions post(String url, String body, int machineType) throws Exception {
        // Every call asserts HTTP 200, since errors also come back as a Result body with a nonzero
        // status.
        return mockMvc.perform(MockMvcRequestBuilders.post(url).header("userId", 9).header("rootOrgId", 7)
                .header("machineType", machineType).contentType(MediaType.APPLICATION_JSON).content(json(body)))
                .andExpect(status().isOk());
    }

    private ResultActions post(String url, String body) throws Exception {
        // Uses machineType 2 by default, which the tests pair with engineering-account defaults.
        return post(url, body, 2);
    }

    private static ResultMatcher result(String path, Object value) {
        return MockMvcResultMatchers.jsonPath(path).value(value);
    }

    @Test
    void indexForwardsToDebugPage() throws Exception {
        mockMvc.perform(MockMvcRequestBuilders.get("/")).andExpect(status().isOk())
                .andExpect(MockMvcResultMatchers.forwardedUrl("debug-all.html"));
        // Also checks that the forwarded page is really present on the classpath under static.
        assertThat(new ClassPathResource("static/debug-all.html").exists()).isTrue();
    }

    @Test
    void addStoresFilingAndRetransmissionRecords() throws Exception {
        // A successful login comes first; its outcome becomes loginValidateStatus 1 on both stored
        // records.
        expectLogin("acc", true);
        // First the filing record: orgId 7 comes from the rootOrgId header, the default platform
        // name is used since the body gives none, and it has businessType 1 on port 80.
        reply(expectData("filingConfigurationAdd").andExpect(jsonPath("$.orgId").value(7))
                .andExpect(jsonPath("$.platformName").value("非道路移动机械远程监控国家平台"))
                .andExpect(jsonPath("$.businessType").value(1)).andExpect(jsonPath("$.platformPort").value("80"))
                .andExpect(jsonPath("$.loginValidateStatus").value(1)), "null");
        // Then the retransmission record; platformAccountType 1 gives port 54001.
        reply(expectData("filingConfigurationAdd").andExpect(jsonPath("$.businessType").value(2))
                .andExpect(jsonPath("$.platformPort").value("54001")).andExpect(jsonPath("$.loginValidateStatus").value(1)), "null");

        post("/management/add", "{'platformType':1,'platformAccountType':1,'platformAccount':'acc','platformPassword':'pwd'}")
                .andExpect(result("$.status", 0));
    }

    @Test
    void addEngineeringAccountThatFailsLoginUsesPort53001AndInvalidStatus() throws Exception {
        // A failed login on a new record stores status 2 on both records.
        expectLogin("acc", false);
        reply(expectData("filingConfigurationAdd").andExpect(jsonPath("$.platformName").value("自定义"))
                .andExpect(jsonPath("$.loginValidateStatus").value(2)), "null");
        // platformAccountType 2 selects retransmission port 53001.
        reply(expectData("filingConfigurationAdd").andExpect(jsonPath("$.platformPort").value("53001"))
                .andExpect(jsonPath("$.loginValidateStatus").value(2)), "null");

        post("/management/add", "{'platformType':1,'platformAccountType':2,'platformName':'自定义','platformAccount':'acc','platformPassword':'pwd'}")
                .andExpect(result("$.status", 0));
    }

    @Test
    void editKeepsNameAndUrlAndUpdatesCombinedRecord() throws Exception {
        // Stored status is 2, so a successful login moves it to 1.
        expectGet(1, record(1, "80", 2));
        expectLogin("acc", true);
        // Name and URL come from the stored record, not from the request, while the new password
        // is taken from the request.
        reply(expectData("filingConfigurationEdit").andExpect(jsonPath("$.id").value(1))
                .andExpect(jsonPath("$.platformName").value("国家平台")).andExpect(jsonPath("$.platformUrl").value(PLATFORM))
                .andExpect(jsonPath("$.platformPassword").value("new")).andExpect(jsonPath("$.loginValidateStatus").value(1)), "null");
        // After the edit, the code looks up the organization's records with their labels and then
        // edits the retransmission record id 2.
        expectCombinedList();
        reply(expectData("filingConfigurationEdit").andExpect(jsonPath("$.id").value(2))
                .andExpect(jsonPath("$.businessType").value(2)).andExpect(jsonPath("$.platformPort").value("53001")), "null");

        post("/management/edit", "{'id':1,'platformType':1,'platformAccountType':2,'platformName':'改名','platformUrl':'http://other',"
                + "'platformAccount':'acc','platformPassword':'new'}").andExpect(result("$.status", 0));
    }

    @Test
    void editFailedLoginStatusesAndErrors() throws Exception {
        String body = "{'id':1,'platformType':1,'platformAccountType':2,'platformAccount':'acc','platformPassword':'new'}";
        // 之前验证成功, 账号未改: 3
        expectGet(1, record(1, "80", 1));
        expectLogin("acc", false);
        reply(expectData("filingConfigurationEdit").andExpect(jsonPath("$.loginValidateStatus").value(3)), "null");
        // An empty row list means no retransmission record is edited, so no further call is
        // expected.
        reply(expectData("filingConfigurationList"), "{'rows':[],'total':0}");
        post("/management/edit", body).andExpect(result("$.status", 0));
        next();
        // 从未验证成功: 2
        expectGet(1, record(1, "80", 2));
        expectLogin("acc", false);
        reply(expectData("filingConfigurationEdit").andExpect(jsonPath("$.loginValidateStatus").value(2)), "null");
        // A null data part is also accepted without any second edit.
        reply(expectData("filingConfigurationList"), "null");
        post("/management/edit", body).andExpect(result("$.status", 0));
        next();
        // 之前验证成功, 改账号: 拒绝
        expectGet(1, record(1, "80", 3));
        // The login is still attempted with the new account before the edit is refused, and stored
        // status 3 counts as previously validated here.
        expectLogin("other", false);
        post("/management/edit", body.replace("'acc'", "'other'"))
                .andExpect(result("$.status", 1002)).andExpect(result("$.message", "账号已验证通过, 不能修改"));
        next();
        // id 不存在
        expectGet(1, "null");
        // A null record from the data service ends the request with status 1001 and no further
        // calls.
        post("/management/edit", body).andExpect(result("$.status", 1001)).andExpect(result("$.message", "备案平台id无效"));
    }

    @Test
    void deleteRemovesRecordAndCombinedRecordAndWritesLog(CapturedOutput output) throws Exception {
        expectGet(1, record(1, "80", 1));
        // Delete reads the record first, then removes it with userId 9 from the header, then
        // removes the matching retransmission record id 2.
        reply(expectData("filingConfigurationDel").andExpect(jsonPath("$.id").value(1)).andExpect(jsonPath("$.userId").value(9)), "null");
        expectCombinedList();
        reply(expectData("filingConfigurationDel").andExpect(jsonPath("$.id").value(2)), "null");

        post("/management/del", "{'id':1}").andExpect(result("$.status", 0));
        // The aspect writes this line after the delete returns; the platform name in it matches
        // the stored record.
        assertThat(output)
                .contains("操作日志 functionName=18 type=15 userId=9 message=删除平台国家平台成功");
    }

    @Test
    void getReturnsRecord() throws Exception {
        // Only one data call: get returns the stored record without dictionary lookups.
        expectGet(5, record(5, "80", 1));

        post("/management/get", "{'id':5}").andExpect(result("$.data.id", 5)).andExpect(result("$.data.platformAccount", "acc"));
    }

    @Test
    void getDefaultInfoFollowsMachineType() throws Exception {
        expectLabels();
        // machineType 2 yields platform type 1, account type 2 and the encryption mode named SM4.
        post("/management/getDefaultInfo", "", 2).andExpect(result("$.data.platformType", 1))
                .andExpect(result("$.data.platformTypeName", "监管平台")).andExpect(result("$.data.platformAccountType", 2))
                .andExpect(result("$.data.platformAccountTypeName", "工程机械"))
                .andExpect(result("$.data.platformEncryptionModeName", "SM4"));
        next();
        expectLabels();
        // machineType 1 yields encryption mode 1 and an account-type name that is not among the
        // dictionary entries.
        post("/management/getDefaultInfo", "", 1).andExpect(result("$.data.platformAccountTypeName", "非工程机械"))
                .andExpect(result("$.data.platformEncryptionMode", 1)).andExpect(result("$.data.platformEncryptionModeName", "SM2"));
    }

    @Test
    void getByPlatformTypeReturnsFirstRecordWithLabels() throws Exception {
        // orgId 7 comes from the rootOrgId header, since the body gives only platformType; only
        // the first of the two rows is returned.
        reply(expectData("filingConfigurationList").andExpect(jsonPath("$.orgId").value(7))
                .andExpect(jsonPath("$.platformType").value(1)),
                "{'rows':[" + record(1, "80", 1) + "," + record(2, "53001", 1) + "],'total':2}");
        expectLabels();

        post("/management/getByPlatformType", "{'platformType':1}").andExpect(result("$.data.id", 1))
                .andExpect(result("$.data.platformTypeName", "监管平台"));
    }

    @Test
    void requestWithoutRequiredFieldIsRefusedWithItsMessage() throws Exception {
        // Validation fails before any outbound call, so the server has no expectations and verify
        // passes.
        post("/management/getByPlatformType", "{'orgId':7}").andExpect(result("$.status", 400))
                .andExpect(result("$.message", "平台类型不能为空"));
    }

    @Test
    void listReturnsOrgFilingRecordsOrEmptyPage() throws Exception {
        // The list is limited to filing records: platformType 1 and businessType 1 for
        // organization 7.
        reply(expectData("filingConfigurationList").andExpect(jsonPath("$.orgId").value(7))
                .andExpect(jsonPath("$.platformType").value(1)).andExpect(jsonPath("$.businessType").value(1)),
                "{'rows':[" + record(1, "80", 1) + "],'total':1}");
        expectLabels();
        post("/management/list", "").andExpect(result("$.data.total", 1))
                .andExpect(result("$.data.rows[0].platformAccountTypeName", "工程机械"));

        next();
        // With no rows, no dictionary lookup is expected.
        reply(expectData("filingConfigurationList"), "{'rows':[],'total':0}");
        post("/management/list", "").andExpect(result("$.data.total", 0))
                .andExpect(MockMvcResultMatchers.jsonPath("$.data.rows").isEmpty());
    }

    @Test
    void validateAccountStoresAndReturnsSuccess() throws Exception {
        expectGet(1, record(1, "80", 2));
        expectLogin("acc", true);
        // A successful login stores status 1, and the same status is returned in data.
        expectStatusUpdate(1);

        post("/management/validateAccount", "{'id':1}").andExpect(result("$.data.loginValidateStatus", 1));
    }

    @Test
    void validateAccountFailureDependsOnPreviousStatus() throws Exception {
        expectGet(1, record(1, "80", 1));
        expectLogin("acc", false);
        // A failure after status 1 stores 3.
        expectStatusUpdate(3);
        post("/management/validateAccount", "{'id':1}").andExpect(result("$.data.loginValidateStatus", 3));

        next();
        expectGet(1, record(1, "80", 3));
        expectLogin("acc", false);
        // A failure after status 3 stores 2, so a second failed login drops 3 to 2.
        expectStatusUpdate(2);
        post("/management/validateAccount", "{'id':1}").andExpect(result("$.data.loginValidateStatus", 2));
    }

    @Test
    void listByPlatformTypeReturnsAllRecordsWithLabels() throws Exception {
        // The inside listing reads a plain array rather than a page, and every row gets its
        // dictionary names.
        reply(expectData("filingConfigurationListByType").andExpect(jsonPath("$.platformType").value(1)),
                "[" + record(1, "80", 1) + "," + record(2, "53001", 1) + "]");
        expectLabels();

        post("/inside/listByPlatformType", "{'platformType':1}").andExpect(result("$.data[1].id", 2))
                .andExpect(result("$.data[1].platformEncryptionModeName", "SM4"));
    }

    @Test
    void updateAccountValidStatusStoresSuccessAsGiven() throws Exception {
        // A success status is stored as given, without reading the record first.
        expectStatusUpdate(1);

        post("/inside/updateAccountValidStatus", "{'filingConfigId':1,'loginValidateStatus':1}").andExpect(result("$.status", 0));
    }

    @Test
    void updateAccountValidStatusFailureDependsOnPreviousStatus() throws Exception {
        expectGet(1, record(1, "80", 1));
        expectStatusUpdate(3);
        // A failure status is not stored as given: the record is read first, and previous status 1
        // turns the requested 2 into 3.
        post("/inside/updateAccountValidStatus", "{'filingConfigId':1,'loginValidateStatus':2}").andExpect(result("$.status", 0));

        next();
        expectGet(1, record(1, "80", 2));
        // Previous status 2 turns a requested 3 into 2.
        expectStatusUpdate(2);
        post("/inside/updateAccountValidStatus", "{'filingConfigId':1,'loginValidateStatus':3}").andExpect(result("$.status", 0));
    }
}
