package br.com.elnoza.web.aq.application.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotação que estabelece que o objeto retornado seja posto em cache, a menos que exista.
 * Armazena o retorno do método no cache, associando o retorno ao objeto
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target( value=ElementType.METHOD )
public @interface Cache {

	/**
	 * Nome do objeto que armazenará o retorno do método no cache
	 */
	public String key() default "generate";
	/**
	 * Escopo do objeto no cache
	 */
	public String scope() default "session";

}
