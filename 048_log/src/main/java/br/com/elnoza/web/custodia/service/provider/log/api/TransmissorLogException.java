package br.com.elnoza.web.custodia.service.provider.log.api;

/**
Exception lançada pelo transmissor de log
*/

public class TransmissorLogException extends GeraLogException
  {
   /**
   Construtor
   */
        
    public TransmissorLogException() 
      { 
       // Creates the exception without a message.
       super(); 
      }

   /**
   Construtor
   @param msg Mensagem de erro
   */
        
   public TransmissorLogException(String msg) 
     { 
      // The message is passed to GeraLogException.
      super(msg); 
     }
  }
