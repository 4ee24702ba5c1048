package br.com.elnoza.web.aq.application.pagination.factory;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.pagination.PaginationAPI;
import br.com.elnoza.web.aq.application.pagination.PaginationAPIAdapter;
import br.com.elnoza.web.aq.application.pagination.factory.util.ILoadSpecifiedPagination;
import br.com.elnoza.web.aq.application.pagination.factory.util.LoadSpecifiedPaginationImpl;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * A finalidade desta classe é possibilitar a criação de um Pager com
 * diferentes paginações (estádios), ou diferentes capacidades. Esta classe
 * deve ser utilizada quando experimentar-se a necessidade de possuir objetos
 * de paginação instanciados com diferentes implementações. Para a obtenção de 
 * um objeto da API de paginação esta classe deve ser instanciada com o método 
 * getInstance(), depois deverá chamar o metodo getAPI. Existem a obrigatoriedade
 * 	1 - Deverá ser utilizado um adaptador de paginação (PaginationAPIAdapter) para definir o 
 *  mapeamento dos atributos utilizados pela paginação
 *  2 - Para utilizar-se tela com padrão j_, é necessário passar um HashMap com os
 *  parametros stateID e resource. Ver exemplo abaixo.
 *  
 * <code>
 * PaginationAPIFactory f = PaginationAPIFactory.getInstance();
 *
 *	PaginationAPIAdapter adap = new PaginationAPIAdapter(){
 *	  public String getAtributeMap(String name){
 *		String retorno = "1";
 *	    if ("FIRST_INDEX".equals(name)){
 *	      retorno = "FIRST_INDEX_VALUE";
 *	    }else if ("LAST_INDEX".equals(name)) {
 *	      retorno = "LAST_INDEX_VALUE";
 *	    }else if ("TOTAL_ROWS".equals(name)) {
 *	      retorno = "TOTAL_ROWS_VALUE";
 *	    }
 *	    return retorno;
 *	  }
 *	};
 *	
 *	PaginationAPIFactory factory = PaginationAPIFactory.getInstance();
 *	HashMap<String, Object> extraParameters = new HashMap<String, Object>();
 *  extraParameters.put("resource", "pdc");
 *  extraParameters.put("stateID", null);
 * 	PaginationAPI api = factory.getAPI("HTML5", adap, extraParameters);
 * </code>
 *
 * @see PaginationAPIAdapter
 * 
 */
public final class PaginationAPIFactory implements Serializable {
	
	/**
	 * Fixed stream id so instances serialized before a class change still deserialize; keep it
	 * unless the serialized form must be invalidated.
	 */
	private static final long serialVersionUID = 6615342290244229071L;
	private static PaginationAPIFactory instance = null;
	
	private PaginationAPIFactory () {
	}
	
	/**
	 * Obtem a instancia da fábrica da API de paginação.
	 * @return
	 */
	public static PaginationAPIFactory getInstance () {
		// Lazy creation without synchronization: two threads entering at once can each build an
		// instance, and the last assignment wins. The factory holds no state, so both instances
		// behave alike.
		if (instance == null) {
			instance = new PaginationAPIFactory();
		}
		return instance; 
	}
	
	/**
	 * Obtem de forma simplificada um objeto PaginationAPI.
	 * @return
	 */
	public PaginationAPI getAPI(String paginationName, PaginationAPIAdapter adapter) {
		// A null map is filled with defaults in the three-argument overload, so this path always
		// ends up calling the two-argument constructor.
		return getAPI(paginationName, adapter, null);
	}
	
	/**
	 * Obtem o objeto PaginationAPI através dos adaptadores e parametros adicionais. 
	 * @param paginationName String com o identificador definido em pagination-implements.xml
	 * @param adapter PaginationAPIAdapter com o mapeamento dos atributos da paginação.
	 * @param extraParameters HashMap<String, Object> com os atributos adicionais:
	 *  1 - resource - String com o recurso (stream) utilizado. Para telas j_Ax utilizar resource=pdc
	 *  2 - stateID - String com o nome do stateID - usado para telas j_Ax será stateID=null
	 *  
	 * @return 
	 */
	public PaginationAPI getAPI (String paginationName, PaginationAPIAdapter adapter, HashMap<String, Object> extraParameters) throws BradescoArchitectureException {
		
		// With no map supplied, resource falls back to the pagination name, or to "pdc" when the
		// name is null or empty. For example, "HTML5" gives resource="HTML5" and null gives
		// resource="pdc".
		if (extraParameters == null) {
			extraParameters = new HashMap<String, Object>();
			extraParameters.put("stateID", null);
			if ((paginationName!= null) && (!paginationName.equals("")))
					extraParameters.put("resource", paginationName);
			else
					extraParameters.put("resource", "pdc");
	    }else{
			// A key that is missing or holds null is rewritten as an explicit null, so the key is
			// always present. That matters only to readers that call containsKey.
			Object objStateID = extraParameters.get("stateID");
			if (objStateID == null) extraParameters.put("stateID", null);
		    Object objResource = extraParameters.get("resource");
			// Unlike the null-map branch, this stores the name as given, so a null or empty name
			// is not replaced by "pdc" here.
			if (objResource == null) extraParameters.put("resource", paginationName);
	    }
		
		ILoadSpecifiedPagination paginationLoader = new LoadSpecifiedPaginationImpl();
		// A null comes back when no META-INF/pagination-implements.xml entry matches or the XML
		// fails to load. The trim below then throws NullPointerException rather than
		// BradescoArchitectureException.
		String name = paginationLoader.getPaginationFullQualifyName(paginationName);
		
		Class paginationImpl = null;
		try {
			paginationImpl = Class.forName(name.trim());
		} catch (ClassNotFoundException e) {
			throw new BradescoArchitectureException(e.getMessage(), e);
		}
	    Class<?>[] pType = null;
		// extraParameters is never null at this point, so the one-argument branch runs only when
		// adapter is null. That branch then fails with NullPointerException on adapter.getClass().
		if (adapter != null && extraParameters != null){
			pType= new Class[2];
			// The constructor is looked up by the adapter's direct superclass, which matches
			// anonymous subclasses of PaginationAPIAdapter as in the class example. A deeper
			// subclass yields the wrong type and NoSuchMethodException.
			pType[0]= adapter.getClass().getSuperclass();
			// The runtime class of the map is used, so the implementation must declare a
			// constructor taking exactly HashMap. A map or HashMap subclass parameter would not
			// match.
			pType[1]= extraParameters.getClass();
		}else{
			pType= new Class[1];
			pType[0]= adapter.getClass().getSuperclass();
		}
		
		
		
		Constructor ctor = null;
		try {
			ctor = paginationImpl.getConstructor(pType);
		} catch (SecurityException e) {
			throw new BradescoArchitectureException(e.getMessage(), e);
		} catch (NoSuchMethodException e) {
			throw new BradescoArchitectureException(e.getMessage(), e);
		}
		
		Object[] initargs = null;
		// The argument list must mirror pType above in count and order, or newInstance throws
		// IllegalArgumentException.
		if (adapter != null && extraParameters != null){
			initargs = new Object[2];
			initargs[0] = adapter;
			initargs[1] = extraParameters;
		}else{
			initargs = new Object[1];
			initargs[0] = adapter;
		}

		PaginationAPI paginador = null;
		
		try {
			paginador = (PaginationAPI) ctor.newInstance(initargs);
		} catch (IllegalArgumentException e) {
			throw new BradescoArchitectureException(e.getMessage(), e);
		} catch (InstantiationException e) {
			throw new BradescoArchitectureException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new BradescoArchitectureException(e.getMessage(), e);
		} catch (InvocationTargetException e) {
			// An exception thrown inside the pager constructor arrives wrapped here. The cause is
			// kept in the new exception, but e.getMessage() is usually null for this wrapper.
			throw new BradescoArchitectureException(e.getMessage(), e);
		}
		
		return paginador;
	}

}
