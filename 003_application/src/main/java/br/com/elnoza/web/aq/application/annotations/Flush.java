package br.com.elnoza.web.aq.application.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotação que estabelece a adição do objeto no cache a menos que exista, 
 * caso exista o mesmo é atualizado com o objeto corrente.
 * Flush é usado para gravar valores no cache
 * Possui o atributo flushOutput para indicar se o objeto retornado pelo método ou
 * o primeiro parametro de entrada será gravado no cache.
 * O parametro flushOuput por padrão é igual a TRUE, 
 * indicando assim que o retorno do método será gravado no cache.
 * Caso o atributo flushOuput = FALSE, o primeiro parametro de entrada do método
 * é gravado no cache.
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target( value=ElementType.METHOD )
public @interface Flush {

	/**
	 * Nome do objeto que armazenará o valor no cache
	 */
	public String key();	
	/**
	 * Escopo que se refere ao cache
	 */
	public String scope() default "session";
	/**
	 * Identifica se o objeto retornado (true) ou o primeiro parametro de entrada (false) será gravado no cache.
	 */
	public boolean flushOutput() default true;
}
