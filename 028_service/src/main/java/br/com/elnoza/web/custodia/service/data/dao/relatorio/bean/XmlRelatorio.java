/*
 * Holds one report request as a serializable bean: protocol numbers, the owning company and user,
 * the XML payload, a name, a processing status, request and processing times and a URL. Apart from
 * plain accessors, only getDataInclusaoFormatada computes anything, turning the inclusion
 * timestamp into a day/month/year string for display.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.bean;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Instances can be written as a whole through Java serialization; a non-null field whose type is
 * not serializable makes that write fail.
 */
public class XmlRelatorio implements Serializable {
	
	private static final long serialVersionUID = -2573247950637469812L;
	
	private Integer nuProtocolo;
	private Integer nuProtocoloArq;
	private Empresa empresa;
	private Usuario usuario;
	private String dadosXml;
	private String nome;
	/**
	 * One of the StatusRelatorio values, or null until setStatus is called.
	 */
	private StatusRelatorio status;
	private Timestamp dataInclusao;
    private Date dataSolicitacao;
    private Date horaDataInicialProcessamento;
    private Date horaDataFinalProcessamento;
    private String url;

	public String getDadosXml() {
		return dadosXml;
	}

	public void setDadosXml(String pDadosXml) {
		this.dadosXml = pDadosXml;
	}

	public StatusRelatorio getStatus() {
		return status;
	}

	public void setStatus(StatusRelatorio pStatus) {
		this.status = pStatus;
	}

	public Empresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(Empresa pEmpresa) {
		this.empresa = pEmpresa;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario pUsuario) {
		this.usuario = pUsuario;
	}

	public Timestamp getDataInclusao() {
		return dataInclusao;
	}

	public void setDataInclusao(Timestamp pDataInclusao) {
		this.dataInclusao = pDataInclusao;
	}
	
	/**
	 * Returns dataInclusao as dd/MM/yyyy, or an empty string when it is null or cannot be parsed.
	 */
	public String getDataInclusaoFormatada() {  
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");;  
		SimpleDateFormat out = new SimpleDateFormat("dd/MM/yyyy");

		Date data;
		String retorno = "";
		
		if(this.dataInclusao != null){
			try {  
			   // Timestamp.toString yields yyyy-mm-dd hh:mm:ss followed by fractional seconds, and
			   // parse(String) reads only the prefix that matches the pattern. The fraction is
			   // therefore ignored, and only the date part reaches the output format.
			   data = format.parse(dataInclusao.toString());  
			   retorno = out.format(data);
			}  
			catch ( ParseException e )  
			{  
				// A parse failure is logged through the shared log manager, and the method falls
				// back to the empty string set above.
				BradescoCommonServiceFactory.getLogManager().error(this, "Erro de parse da data.", e);
			}  
		}
		
		return retorno;  
	}

    public Integer getNuProtocolo() {
        return nuProtocolo;
    }

    public void setNuProtocolo(Integer nuProtocolo) {
        this.nuProtocolo = nuProtocolo;
    }

    public Integer getNuProtocoloArq() {
        return nuProtocoloArq;
    }

    public void setNuProtocoloArq(Integer nuProtocoloArq) {
        this.nuProtocoloArq = nuProtocoloArq;
    }

    public Date getDataSolicitacao() {
        return dataSolicitacao;
    }

    public void setDataSolicitacao(Date dataSolicitacao) {
        this.dataSolicitacao = dataSolicitacao;
    }

    public Date getHoraDataInicialProcessamento() {
        return horaDataInicialProcessamento;
    }

    public void setHoraDataInicialProcessamento(Date horaDataInicialProcessamento) {
        this.horaDataInicialProcessamento = horaDataInicialProcessamento;
    }

    public Date getHoraDataFinalProcessamento() {
        return horaDataFinalProcessamento;
    }

    public void setHoraDataFinalProcessamento(Date horaDataFinalProcessamento) {
        this.horaDataFinalProcessamento = horaDataFinalProcessamento;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String pNome) {
        this.nome = pNome;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        this.url = pUrl;
    }
	
}
