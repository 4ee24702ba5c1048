package br.com.elnoza.web.aq.application.annotations;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Classe utilitaria para a manipulação de anotações
 */
public class AnnotationUtils {

	/**
	 * Metodo responsavel por recuperar o valor para a anotação. 
	 * Sendo Cache, Flush e Remove.
	 * @param annotation Anotação a ser manipulada
	 * @param paramName Nome do atributo
	 * @return Valor contido na anotação
	 * @throws Throwable
	 */
	public static Object getValue( Annotation annotation, String paramName ) throws Throwable {
		return AnnotationUtils.getObjectValue(annotation, paramName);
	}
	
	/**
	 * Metodo responsavel por recuperar o valor para a interface
	 * Sendo Cache, Flush e Remove.
	 * @param annotation Anotção a ser manipulada
	 * @param paramName Nome do atributo
	 * @return Valor contido na anotação
	 * @throws Throwable
	 */
	private static Object getObjectValue( Annotation annotation, String paramName ) throws Throwable{
		// Any reflection failure, including one from the not-found Throwable below, ends up as a
		// generic Throwable with the original cause dropped.
		try {
			// Only methods declared on the annotation type are searched, which is where annotation
			// attributes live.
			for( Method method : annotation.annotationType().getDeclaredMethods() ){
				if ( method.getName().equals( paramName ) ){
					return method.invoke( annotation );
				}
			}
			// Reached when no attribute has this name.
			throw new Throwable( "Não foi possivel recuperar o valor para o atributo " +
					paramName + " da anotação " + annotation.annotationType().getName() );
		}catch ( Exception e) {
			throw new Throwable( "Erro ao tentar recuperar o valor para o atributo " +
					paramName + " da anotação " + annotation.annotationType().getName() );
		}
	}
	
	/**
	 * Recupera as anotações de um metodo via reflection
	 * @param targetClass Classe onde o metodo é procurado
	 * @param targetMethod Metodo cujas anotações são procuradas
	 * @return Anotações do metodo encontrado, ou um array vazio
	 */
	public static Annotation[] getAnnotations( Class<?> targetClass, Method targetMethod ){
		// getMethods returns public methods only, including inherited ones, so a non-public
		// implementation is never matched.
		Method[] methods = targetClass.getMethods();
		Class<?>[] parameterTypes = targetMethod.getParameterTypes();
		Annotation[] annotations = new Annotation[]{};
		boolean founded = false;
        
        for( int i=0; i<methods.length && !founded; i++ ){
        	Method method = methods[i];
        	if ( targetMethod.getName().equals(method.getName()) ){
        		Class<?>[] pTypes = method.getParameterTypes();
        		if ( pTypes.length == parameterTypes.length ){
        			boolean sameTypes = true;
        			for( int j=0; j<pTypes.length; j++ ){
        				// Parameter types are compared by class name so the match does not depend
        				// on Class identity.
        				if( !parameterTypes[j].getName().equals( pTypes[j].getName() ) ){
        					sameTypes = false;
        					break;
        				}
					}
        			founded = sameTypes;
        		}
        	}
        	// Stops at the first method with the same name and parameter type names; later
        	// overloads are not considered.
        	if ( founded ){
        		annotations = method.getAnnotations();
        	}
        }
		return annotations;
	}

}
