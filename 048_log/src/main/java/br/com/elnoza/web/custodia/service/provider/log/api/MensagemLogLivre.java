package br.com.elnoza.web.custodia.service.provider.log.api;

/**
 * Classe com a estrutura básica de uma mensagem de log.
 */
public class MensagemLogLivre implements Mensagem
{
   /**
    * Mensagem de Log.
    */
   private String mensagem;

   /**
    * Caracteres separadores de linhas.
    */
   private static final String CRLF = "\r\n";

   /**
    * Cria um objeto do tipo MensagemLogLivre.
    * Não são aceitos valores null.
    * @param mensagem Mensagem que será escrita no arquivo.
    */
   public MensagemLogLivre(String mensagem)
   {
      this.mensagem = mensagem;
   }

   /**
    * Cria um objeto do tipo MensagemLogLivre.
    * Não são aceitos valores null.
    * @param mensagem Mensagem que será escrita no arquivo.
    */
   public MensagemLogLivre(byte[] mensagem)
   {
	   // The bytes are decoded with the platform default charset.
	   this(new String(mensagem));
   }

   /**
    * Obtém a representação String correspondente ao objeto. 
    * @return String correspondente ao objeto no formato da estrutura de log.
    */
   public String toString()
   {
      // The text is returned as given. Unlike the other message types, no CRLF is added, so the
      // caller controls line endings.
      return(this.mensagem);
   }
}
