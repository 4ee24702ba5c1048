package br.com.elnoza.web.custodia.service.provider.log.api;

/**
 * Classe com a estrutura básica de uma mensagem de log.
 */
public class MensagemLogLocal implements Mensagem
{
   /**
    * Data e hora que a mensagem foi criada. String de 17 caracteres no 
    * formato AAAAMMDDHHMMSSMMM (Ano, Mês, Dia, Hora, Minuto, Segundo, 
    * Milissegundo).
    */
   private String dataHora;

   /**
    * Tipo da mensagem.
    */
   private String tipoMensagem;
   
   /**
    * Código de retorno da mensagem.
    */
   private String codigoRetorno;

   /**
    * Tamanho da mensagem.
    */
   private String tamanhoMensagem;

   /**
    * Mensagem de Log.
    */
   private String mensagem;

   /**
    * Nome do bean que originou a mensagem.
    */
   private byte[] nomeBeans = new byte[100];

   /**
    * Caracteres separadores de linhas.
    */
   private static final String CRLF = "\r\n";

   /**
    * Cria um objeto do tipo MensagemLogLocal.
    * @param dataHora String correspondente a data e hora que a mensagem foi 
    * criada no formato AAAAMMDDHHMMSSMMM.
    * @param tipoMensagem Número inteiro correspondente ao tipo de mensagem.
    * @param codigoRetorno Número inteiro correspondente ao código de retorno
    * da execução da operação.
    * @param nomeBeans Nome do bean que gerou a mensagem. Pode ser nulo.
    * @param mensagem Mensagem que será escrita no arquivo.
    */
   public MensagemLogLocal(String dataHora,int tipoMensagem,int codigoRetorno,
                      String nomeBeans,String mensagem)
   {
      this.dataHora = dataHora;

      this.tipoMensagem = java.lang.Integer.toString(tipoMensagem);

      String codigoRetornoStr = java.lang.Integer.toString(java.lang.Math.abs(codigoRetorno));

      if (codigoRetorno > 0)
      {
         int numZeros = 10 - codigoRetornoStr.length();

         char[] zerosChar = new char[numZeros];

         java.util.Arrays.fill(zerosChar,'0');

         this.codigoRetorno = new String(zerosChar) + codigoRetornoStr;
      }
      else
      {
         int numZeros = 9 - codigoRetornoStr.length();

         char[] zerosChar = new char[numZeros];

         java.util.Arrays.fill(zerosChar,'0');

         this.codigoRetorno = "-" + new String(zerosChar) + codigoRetornoStr;
      }

      String lenMensagemStr = "0000" + java.lang.Integer.toString(mensagem.length());

      int begin = lenMensagemStr.length() - 5;

      tamanhoMensagem = lenMensagemStr.substring(begin);

      // When the name is null, the field stays 100 zero bytes. toString never uses it in this
      // class, so a null name is accepted.
      if (nomeBeans != null)
      {
	      System.arraycopy(nomeBeans.getBytes(),0,this.nomeBeans,0,nomeBeans.length());
	      java.util.Arrays.fill(this.nomeBeans,nomeBeans.length(),100,(byte)' ');
      }

      this.mensagem = mensagem;
   }

   /**
    * Cria um objeto do tipo MensagemLogLocal.
    * @param dataHora String correspondente a data e hora que a mensagem foi 
    * criada no formato AAAAMMDDHHMMSSMMM.
    * @param tipoMensagem Número inteiro correspondente ao tipo de mensagem.
    * @param codigoRetorno Número inteiro correspondente ao código de retorno
    * da execução da operação.
    * @param nomeBeans Nome do bean que gerou a mensagem. Pode ser nulo.
    * @param mensagem Mensagem que será escrita no arquivo.
    */
   public MensagemLogLocal(String dataHora,int tipoMensagem,int codigoRetorno,
                      String nomeBeans,byte[] mensagem)
   {
	   this(dataHora,tipoMensagem,codigoRetorno,nomeBeans,new String(mensagem));
   }

   /**
    * Obtém a representação String correspondente ao objeto. 
    * @return String correspondente ao objeto no formato da estrutura de log.
    */
   public String toString()
   {
      // This needs dataHora to have at least 17 characters, or substring throws. The output splits
      // it into AAAA-MM-DD and HH:MM:SS.MMM.
      String data  = "[Data]=" + this.dataHora.substring(0,4);
      data += "-"       + this.dataHora.substring(4,6);
      data += "-"       + this.dataHora.substring(6,8);
      
      data += "\r\n[Hora]=" + this.dataHora.substring(8,10)  ;
      data += ":"          + this.dataHora.substring(10,12) ;
      data += ":"          + this.dataHora.substring(12,14) ;
      data += "."          + this.dataHora.substring(14,17) ;
      
      // The padded 10-character return code is shown as stored. The type, length and bean name are
      // left out of this readable form.
      String codRet = "\r\n[Retorno]=" + this.codigoRetorno;

		String msg = "\r\n[Descri\ufffd\ufffdo]=" + this.mensagem;

	   // The two extra line breaks leave a blank line between entries.
	   return(data + codRet + msg + CRLF + CRLF);

   }
}
