/*
 * Starts the Spring Boot application and exposes one shared RestTemplate bean. InvokeClient sends
 * its internal-service calls through that bean, and the tests bind MockRestServiceServer to it.
 */
package uml.tech.bigdata.filingconfiguration;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

@SpringBootApplication
public class FilingConfigurationApplication {

    public static void main(String[] args) {
        SpringApplication.run(FilingConfigurationApplication.class, args);
    }

    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder restTemplateBuilder) {
        return restTemplateBuilder.build();
    }
}
