package br.com.elnoza.web.custodia.application.log.aspect.interfaces;

import java.util.ArrayList;

/**
 * Builds the user message, internal log message, stored return lines, error code and technical
 * error flag from one exception.
 */
public interface ILogException {

   /**
    * Método utilizado para retornar a mensagem a ser apresentada na aplicação ao usuário.
    * @param excecao
    * @param mensagem
    * @param args
    * @param retorno
    * @return String
    */
   public String getMensagem(Exception excecao, String mensagem, Object[] args, Object retorno);
   
   /**
    * Método utilizado para exibir a mensagem ao log.
    * @param excecao
    * @param mensagem
    * @return String
    */
   public String getMensagemInterna(Exception excecao, String mensagem);
   
   /**
    * Método utilizado para retornar a mensagem a ser armazenada no log.
    * @param excecao
    * @param mensagem
    * @param args
    * @param retorno
    * @return ArrayList
    */
   public ArrayList<String> getStringRetorno(Exception excecao, String mensagem, Object[] args, Object retorno);
   
   /**
    * Método utilizado para retornar o código da mensagem a ser armazenada no log.
    * @param excecao
    * @param mensagem
    * @param args
    * @param retorno
    * @return String
    */
   public String getCodErro(Exception excecao, String mensagem, Object[] args, Object retorno);
   
   /**
    * Technical error indicator derived from the exception alone, without the call arguments.
    */
   public int getErroTecnico(Exception excecao);

}
