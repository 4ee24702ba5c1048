-- Stand-in for the campaigns and informative content of the custody site (SQL Server schema
-- "campanhas") of part 030_service: the campaigns, their content items and the informative
-- categories, and the procedures CampanhasDAOImpl calls, as H2 aliases backed by
-- br.com.elnoza.stubs.db.campanhas.CampanhasProcedures.
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2):
--   campanhas.pSelCampanha01(cDvulgServc) -> one row a content item of that campaign
--   campanhas.pSelCampanha03(cAreaDvulgWebSite, nCategInftvTelaInic) -> one row a content item of
--       each campaign of the area (and of the category, when one is given)
--   campanhas.pSelTCategInftvTelaInic01() -> the informative categories

CREATE SCHEMA IF NOT EXISTS campanhas;

CREATE TABLE IF NOT EXISTS campanhas.tCategInftvTelaInic (
    nCategInftvTelaInic  INT PRIMARY KEY,
    iCategInftvTelaInic  VARCHAR(100) NOT NULL
);

-- A campaign: its area of the site (2: informative content) and, for informatives, its category.
CREATE TABLE IF NOT EXISTS campanhas.tDvulgServc (
    cDvulgServc          INT PRIMARY KEY,
    iDvulgServc          VARCHAR(100) NOT NULL,
    hCriacDvulgServc     TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,
    cAreaDvulgWebSite    SMALLINT NOT NULL,
    nCategInftvTelaInic  INT
);

-- The content items of a campaign: type (URL_IMAGEM, ALT_IMAGEM, TEXTO_CAMPANHA, LINK_EXTERNO,
-- LINK_SERVICO, URL_INFORMATIVO, PROTOCOLO_ARQUIVO) and value.
CREATE TABLE IF NOT EXISTS campanhas.tContdDvulgServc (
    cDvulgServc       INT NOT NULL,
    iContdDvulgServc  VARCHAR(40) NOT NULL,
    rContdDvulgServc  VARCHAR(2000),
    PRIMARY KEY (cDvulgServc, iContdDvulgServc)
);

CREATE ALIAS IF NOT EXISTS campanhas.pSelCampanha01 FOR 'br.com.elnoza.stubs.db.campanhas.CampanhasProcedures.pSelCampanha01';
CREATE ALIAS IF NOT EXISTS campanhas.pSelCampanha03 FOR 'br.com.elnoza.stubs.db.campanhas.CampanhasProcedures.pSelCampanha03';
CREATE ALIAS IF NOT EXISTS campanhas.pSelTCategInftvTelaInic01 FOR 'br.com.elnoza.stubs.db.campanhas.CampanhasProcedures.pSelTCategInftvTelaInic01';
