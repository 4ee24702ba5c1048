package br.com.elnoza.web.aq.application.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotação que estabelece a remoção do objeto do cache, caso o mesmo exista.
 * Remove é usado para remover valores no cache 
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target( value=ElementType.METHOD )
public @interface Remove {

	/**
	 * Nome do objeto a ser removido do cache
	 */
	public String key();
	/**
	 * Escopo que se refere ao cache
	 */
	public String scope() default "session";

}
