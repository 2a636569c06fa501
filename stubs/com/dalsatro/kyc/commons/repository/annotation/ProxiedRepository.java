// Stand-in for the maker's kyc-commons library, which can't be had here.
package com.dalsatro.kyc.commons.repository.annotation;

import com.dalsatro.kyc.commons.repository.parametermapper.ParameterMapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.jdbc.core.RowMapper;

/**
 * Marks a repository interface that RepositoryFactory turns into a working repository.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProxiedRepository {

    Class<? extends ParameterMapper> parameterMapperClass();

    Class<? extends RowMapper> rowMapperClass();
}
