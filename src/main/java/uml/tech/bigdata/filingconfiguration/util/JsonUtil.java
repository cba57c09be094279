/*
 * Serializes any object to a JSON string with the application's shared ObjectMapper.
 */
package uml.tech.bigdata.filingconfiguration.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.stereotype.Component;

@Component
public class JsonUtil {
    private ObjectMapper objectMapper;

    public JsonUtil(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public String toJson(Object object) {
        try {
            return objectMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            // Jackson's checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }
}
