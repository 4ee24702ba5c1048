package br.com.elnoza.web.custodia.application.log.aspect.interfaces;

/**
 * Contract for deciding whether a logging point records anything, given the call arguments and its
 * return value.
 */
public interface ILogCondicional {

   /**
    * Define se deve ou não gerar log 
    * @param args
    * @param retorno
    * @return boolean
    */
   public boolean isValido(Object[] args, Object retorno);

}
