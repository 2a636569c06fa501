// Stand-in for the maker's kyc-commons library, which can't be had here.
package com.dalsatro.kyc.commons.repository;

import com.dalsatro.kyc.commons.repository.annotation.ProxiedRepository;
import com.dalsatro.kyc.commons.repository.annotation.UpdateContext;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * Turns a @ProxiedRepository interface into a repository: each method's named parameters come from the
 * parameter mapper's method of that name, its SQL from <Interface>.properties (key = method name).
 */
public class RepositoryFactory {

    public static <T> T create(Class<T> repositoryInterface, DataSource dataSource) throws Exception {
        ProxiedRepository proxied = repositoryInterface.getAnnotation(ProxiedRepository.class);
        Object parameterMapper = proxied.parameterMapperClass().getDeclaredConstructor().newInstance();
        RowMapper<?> rowMapper = proxied.rowMapperClass().getDeclaredConstructor().newInstance();
        Properties sql = PropertiesLoaderUtils.loadProperties(
                new ClassPathResource(repositoryInterface.getSimpleName() + ".properties", repositoryInterface));
        NamedParameterJdbcTemplate jdbcTemplate = new NamedParameterJdbcTemplate(dataSource);

        return repositoryInterface.cast(Proxy.newProxyInstance(repositoryInterface.getClassLoader(),
                new Class<?>[] { repositoryInterface }, (proxy, method, args) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> params = (Map<String, Object>) parameterMapper.getClass()
                    .getMethod(method.getName(), method.getParameterTypes()).invoke(parameterMapper, args);
            String query = sql.getProperty(method.getName());
            if (method.isAnnotationPresent(UpdateContext.class)) {
                jdbcTemplate.update(query, params);
                return null;
            }
            List<?> rows = jdbcTemplate.query(query, params, rowMapper);
            if (List.class.equals(method.getReturnType())) {
                return rows;
            }
            return rows.isEmpty() ? null : rows.get(0);
        }));
    }
}
