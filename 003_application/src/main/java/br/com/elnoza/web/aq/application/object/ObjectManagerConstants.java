/*
 * Holds the shared identifiers of the object manager: a component id, the three scope names and
 * three error codes. The prefix is computed at class load from this class's package name plus a
 * dot, so the first error code is that package name followed by ".OM0001", and moving the class to
 * another package changes every prefixed value.
 */
package br.com.elnoza.web.aq.application.object;

public class ObjectManagerConstants {

	public static final String OBJECT_MANAGER_CONSTANTS_PREFIX = ObjectManagerConstants.class.getPackage().getName() + ".";

	public static final String OBJECT_MANAGER_COMPONENT_ID = OBJECT_MANAGER_CONSTANTS_PREFIX + "OBJECT_MANAGER";

	public static final String SESSION_SCOPE_ID = "session";

	public static final String REQUEST_SCOPE_ID = "request";

	public static final String APPLICATION_SCOPE_ID = "application";

	public static final String DATA_CONTEXT_NOT_FOUND_EXCEPTION_CODE = OBJECT_MANAGER_CONSTANTS_PREFIX + "OM0001";

	public static final String INVALID_VALUE_BOUND_SCOPE_EXCEPTION_CODE = OBJECT_MANAGER_CONSTANTS_PREFIX + "OM0002";

	public static final String UNABLE_TO_ACCESS_SCOPE_EXCEPTION_CODE = OBJECT_MANAGER_CONSTANTS_PREFIX + "OM0003";

	/**
	 * Unlike the ids above, this key carries no package prefix.
	 */
	public static final String REQUEST_MAP_PDC_DATA_BEAN_ID = "REQUEST_MAP_PDC_DATA_BEAN_ID";

}
