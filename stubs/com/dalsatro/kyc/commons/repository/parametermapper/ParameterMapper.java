// Stand-in for the maker's kyc-commons library, which can't be had here.
package com.dalsatro.kyc.commons.repository.parametermapper;

/**
 * Marks a class with one method per repository method, giving that method's named parameters.
 */
public interface ParameterMapper {
}
